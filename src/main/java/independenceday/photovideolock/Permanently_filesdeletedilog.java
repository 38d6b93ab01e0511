/*
 * Confirms permanent deletion of a batch of images. The dialog shows a fixed warning; on confirm
 * it hands the adapter and path list it got at construction to the static Show_RecyleView_Image
 * instance's MoveTask in "DELETE" mode, then closes. Cancel only closes it, so nothing is deleted.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import independenceday.photovideolock.adapter.Recyleview_ImageAdapter;
import independenceday.photovideolock.fragment.Show_RecyleView_Image;

import java.util.ArrayList;

public class Permanently_filesdeletedilog extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public TextView canceltext, unhidetext, titleText,orgnalpathtextview;
    public Dialog d;
    Recyleview_ImageAdapter mAdapter;
    /**
     * Each entry is a String array; the list is kept as given and passed on to MoveTask without
     * being read here.
     */
    ArrayList<String[]> imagedeltepath;

    public Permanently_filesdeletedilog(Activity a, Recyleview_ImageAdapter mAdapter,ArrayList<String[]> iamgedeletePath) {
        super(a);
        this.activity = a;
        this.mAdapter=mAdapter;
        this.imagedeltepath=iamgedeletePath;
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

        RelativeLayout ll = (RelativeLayout) findViewById(R.id.top_left_area);
        GradientDrawable bgShape = (GradientDrawable) ll.getBackground();



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctext:
                dismiss();
                break;

            case R.id.utext:
                // The fragment's static instance may be null; then confirming just closes the
                // dialog and nothing is deleted.
                if(Show_RecyleView_Image.show_RecyleView_Image!=null) {
                    // Passes an empty string as the second argument and "DELETE" as the third,
                    // together with the adapter and path list received at construction.
                    Show_RecyleView_Image.show_RecyleView_Image.MoveTask(activity, "", "DELETE", mAdapter,imagedeltepath);

                }
                dismiss();
                break;
            default:
                break;
        }
    }


}
