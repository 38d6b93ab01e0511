/*
 * Confirmation dialog for acting on several selected hidden images at once, either deleting or
 * unhiding them depending on a flag passed at construction. On confirm it saves the adapter's
 * selected positions to the activity's preferences as a comma-separated string. It then starts
 * UNhide_servics with an action name and the folder name as intent extras. The selection itself is
 * not placed in the intent; it is written to preferences before startService is called.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.adapter.Hide_ImageAdapter;
import independenceday.photovideolock.services.UNhide_servics;

import java.util.List;

public class Multiunhideiage extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview, canceltext, unhidetext, titleText;
    String foldername = "";
    private Hide_ImageAdapter ImageAdapter;
    /**
     * true shows the delete prompt and sends "deleteimage"; false swaps in the unhide texts and
     * sends "unhideimage".
     */
    boolean shoepouptype = true;

    public Multiunhideiage(Activity a, Hide_ImageAdapter hide_ImageAdapter, boolean ispoup, String fname) {
        super(a);
        this.activity = a;
        ImageAdapter = hide_ImageAdapter;
        shoepouptype = ispoup;
        foldername = fname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        // The title view is only written when shoepouptype is false; otherwise the layout's own
        // text stays.
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
        if (shoepouptype) {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
        } else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_image_on_original_path_V));
            unhidetext.setText(activity.getResources().getString(R.string.Unhide_V));
            titleText.setText(activity.getResources().getString(R.string.Unhide_V));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:

                dismiss();
                break;
            case R.id.utext:
                unhide_image(shoepouptype);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The two branches differ only in the value of the ACTIVITY extra.
     */
    private void unhide_image(boolean hide_or_delete) {
        if (hide_or_delete) {
            saveIntListPrefs("positionsave", ImageAdapter.getSelectedItems());
            Intent intent = new Intent(activity, UNhide_servics.class);
            intent.putExtra( "ACTIVITY" , "deleteimage" );
            intent.putExtra( "FOLDERNAME" , foldername );
            activity.startService(intent);
        } else {
            saveIntListPrefs("positionsave", ImageAdapter.getSelectedItems());
            Intent intent = new Intent(activity, UNhide_servics.class);
            intent.putExtra( "ACTIVITY" , "unhideimage" );
            intent.putExtra( "FOLDERNAME" , foldername );
            activity.startService(intent);
        }

    }
    /**
     * For example, positions [0, 3, 7] become "0,3,7," with a trailing comma, and an empty list
     * stores "". commit writes synchronously, so the value is saved before the service starts.
     */
    public void saveIntListPrefs(String name, List<Integer> list) {
        String listInString = "";
        for (Integer i : list)
            listInString += i + ",";

        // getPreferences uses a preference file private to this activity, not the app's default
        // shared preferences.
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(name, listInString);
        editor.commit();
    }


}
