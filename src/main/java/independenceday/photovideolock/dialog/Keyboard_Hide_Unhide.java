/*
 * Static helpers that show the soft keyboard and focus a given field, or hide the keyboard for
 * that field's window.
 */
package independenceday.photovideolock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Keyboard_Hide_Unhide{
    @SuppressLint("WrongConstant")
    public static void open_keyBoard(Activity activity, EditText editText){
        InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // `toggleSoftInput` flips the keyboard state, so calling this while the keyboard is
        // already up can hide it instead.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        editText.requestFocus();
    }

    @SuppressLint("WrongConstant")
    public static void close_keyBoard(Activity activity, EditText editText){
        InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token; if the field is not attached to a window the token is
        // null and nothing is hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
