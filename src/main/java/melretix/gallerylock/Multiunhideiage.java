/*
 * Confirmation dialog for acting on the images selected in a Hide_ImageAdapter. One flag picks
 * both the wording and the job: true shows the delete prompt and sends ACTIVITY "deleteimage",
 * false shows the unhide prompt and sends "unhideimage". On confirm it stores the selected
 * positions in the host activity's preferences under "positionsave", then starts UNhide_servics
 * with the job and folder name. The positions travel through preferences rather than through the
 * intent.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.adapter.Hide_ImageAdapter;
import melretix.gallerylock.services.UNhide_servics;

import java.util.List;

public class Multiunhideiage extends Dialog implements View.OnClickListener {
    public Activity activity;
    public Dialog d;
    private Hide_ImageAdapter ImageAdapter;
    public TextView canceltext, orgnalpathtextview,unhidetext, titleText;
    String foldername = "";
    /**
     * True selects the delete prompt and job, false selects unhide; it is set once by the
     * constructor.
     */
    boolean shoepouptype = true;

    public Multiunhideiage(Activity act, Hide_ImageAdapter mAdapter, boolean shoepouptpe,String folername) {
        super(act);
        this.activity = act;
        this.ImageAdapter = mAdapter;
        this.shoepouptype = shoepouptpe;
        foldername = folername;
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
        // Only the false case changes the button and title text; the true case keeps the labels
        // from the layout.
        if (shoepouptype){
            orgnalpathtextview.setText(activity.getResources().getString(R.string.ImageDeleteLtext));
        }else {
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
                // The service is started before dismiss(), and dismissing the dialog does not stop
                // it.
                unhide_image(shoepouptype);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The two branches differ only in the ACTIVITY extra. Positions are saved first, so they are
     * in preferences before the service starts.
     */
    private void unhide_image(boolean hide_or_delete) {
        if (hide_or_delete) {
            saveIntListPrefs("positionsave",
                    ImageAdapter.getSelectedItems());
            Intent intent = new Intent(activity, UNhide_servics.class);
            intent.putExtra("ACTIVITY", "deleteimage");
            intent.putExtra("FOLDERNAME", foldername);
            activity.startService(intent);
        } else {
            saveIntListPrefs("positionsave",
                    ImageAdapter.getSelectedItems());
            Intent intent = new Intent(activity, UNhide_servics.class);
            intent.putExtra("ACTIVITY", "unhideimage");
            intent.putExtra("FOLDERNAME", foldername);
            activity.startService(intent);

        }

    }

    /**
     * Joins positions with a trailing comma, e.g. [2, 5, 9] becomes "2,5,9," and an empty list
     * becomes "". getPreferences is keyed by the activity's class name, so the value lands in that
     * activity's own preferences file. commit() writes synchronously, so the value is stored
     * before startService runs.
     */
    public void saveIntListPrefs(String s, List<Integer> sub_index_select) {
        String pos = "";
        for (Integer index : sub_index_select) {
            pos = pos + index + ",";

        }

        SharedPreferences.Editor preferences = activity.getPreferences(
                Context.MODE_PRIVATE).edit();

        preferences.putString(s, pos);
        preferences.commit();

    }
}
