/*
 * Confirmation dialog for permanently deleting the files chosen in a Recyleview_ImageAdapter. The
 * adapter and selected path data are held until the user decides. Confirming passes both, with the
 * action "DELETE", to MoveTask on the Show_RecyleView_Image instance kept in that class's static
 * field. Cancelling just closes the dialog.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.adapter.Recyleview_ImageAdapter;
import melretix.gallerylock.fragment.Show_RecyleView_Image;

import java.util.ArrayList;

public class Permanently_filesdeletedilog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView canceltext, orgnalpathtextview,unhidetext, titleText;
    Recyleview_ImageAdapter mAdapter;
    /**
     * Each String[] is one selected entry, passed to MoveTask unchanged; this class never reads
     * its elements.
     */
    ArrayList<String[]> imagedeltepath;

    /**
     * The list is stored by reference, not copied, so MoveTask receives whatever the caller's list
     * holds at confirm time.
     */
    public Permanently_filesdeletedilog(Activity act, Recyleview_ImageAdapter recyle_image, ArrayList<String[]> selected_path_data) {
        super(act);
        this.activity = act;
        mAdapter = recyle_image;
        imagedeltepath = selected_path_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdeletelayout);
        orgnalpathtextview = (TextView) findViewById(R.id.deletetext1);
        titleText = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.ctext);
        unhidetext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        unhidetext.setOnClickListener(this);
       orgnalpathtextview.setText(activity.getResources().getString(R.string.filedelete_permanatilly));

        RelativeLayout relativeLayout = findViewById(R.id.top_left_area);
        GradientDrawable gradientDrawable = (GradientDrawable) relativeLayout.getBackground();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;
            case R.id.utext:
                // If no Show_RecyleView_Image instance is set, confirming deletes nothing and only
                // closes the dialog.
                if (Show_RecyleView_Image.show_RecyleView_Image!=null){
                    Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity,"","DELETE",mAdapter,imagedeltepath);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
