/*
 * Confirms deleting or restoring the videos selected in a Hide_VideoAdapter. When shoepouptype is
 * true it shows the delete wording and sends the action "deletevideo"; when false it shows the
 * unhide wording and sends "unhide_Image". On confirm the selected positions are saved to the host
 * activity's preferences under "positionsave_videounhide". UNhide_servics is then started with the
 * action and the folder name as extras, and the positions themselves are not put in the intent.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.adapter.Hide_VideoAdapter;
import independenceday.photovideolock.services.UNhide_servics;

import java.util.List;

public class Video_Delete_Unhide_Dilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public TextView canceltext, unhidetext, titleText,orgnalpathtextview;
    public Dialog d;
    private Hide_VideoAdapter ImageAdapter;
    String foldername="";
    /**
     * Replaced by the constructor argument; true selects delete mode.
     */
    boolean shoepouptype=true;

    public Video_Delete_Unhide_Dilog(Activity a, Hide_VideoAdapter ImageAdapter, boolean shoeunhidePopup, String folder) {
        super(a);
        this.activity = a;
        this.ImageAdapter=ImageAdapter;
        this.shoepouptype=shoeunhidePopup;
        this.foldername=folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagedeletedilog);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);

        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);


        // Only the texts differ between the two modes; the layout is the same.
        if(shoepouptype){
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));

        }else {
            orgnalpathtextview.setText(activity.getResources().getString(R.string.Do_you_want_to_unhide_video_on_original_path_V));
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
     * Both branches save the same key before starting the service and differ only in the ACTIVITY
     * extra.
     */
    private void unhide_image(boolean shoepouptype) {
        if(shoepouptype){
            saveIntListPrefs("positionsave_videounhide", ImageAdapter.getSelectedItems());

            Intent  intent= new Intent(activity, UNhide_servics.class);
            intent.putExtra("ACTIVITY", "deletevideo");
            intent.putExtra("FOLDERNAME", foldername);
            activity.startService(intent);



        }else {

            saveIntListPrefs("positionsave_videounhide", ImageAdapter.getSelectedItems());

            Intent  intent= new Intent(activity, UNhide_servics.class);
            intent.putExtra("ACTIVITY", "unhide_Image");
            intent.putExtra("FOLDERNAME", foldername);
            activity.startService(intent);



        }

    }
    /**
     * Joins the values with a trailing comma: [2, 5, 7] becomes "2,5,7," and an empty list stores
     * "". getPreferences uses a file specific to this activity, and commit writes synchronously,
     * so the value is stored before startService runs.
     */
    public void saveIntListPrefs(String key, List<Integer> intList) {
        String cachedList = "";
        for (Integer i : intList) {
            cachedList += i + ",";
        }
        SharedPreferences settings = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        edit.putString(key, cachedList);
        edit.commit();
    }


}
