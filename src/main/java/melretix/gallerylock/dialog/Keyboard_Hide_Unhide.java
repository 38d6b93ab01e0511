/*
 * Static helpers that show or hide the soft keyboard for a given EditText through the activity's
 * InputMethodManager.
 */
package melretix.gallerylock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Keyboard_Hide_Unhide {

    @SuppressLint("WrongConstant")
	public static void open_keyBoard(Activity a,final EditText sendmsg) {
		InputMethodManager imm = (InputMethodManager) a
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state, so this can hide a keyboard that is
		// already showing; focus then moves to the field.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		sendmsg.requestFocus();
	}

	@SuppressLint("WrongConstant")
	public static void close_keyBoard(Activity a, final EditText sendmsg) {
		InputMethodManager imm = (InputMethodManager) a
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(sendmsg.getWindowToken(), 0);

	}

}
