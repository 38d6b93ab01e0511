/*
 * A progress dialog whose cancel controls and back press finish the activity that opened it and
 * then close the dialog. The static activity field points to the host of the most recently
 * constructed dialog. onStop clears that field only while it still points to this dialog's host,
 * so a newer dialog's host stays recorded. Finishing uses the per-instance host, never the shared
 * static field.
 */
package independenceday.photovideolock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Takevideo_Hide_Dilog extends Dialog implements
        View.OnClickListener {

    /**
     * Static; holds the host of the dialog now on screen and is cleared when that dialog closes.
     * Each instance finishes its own host.
     */
    public static Activity activity;
    /**
     * Fixed at construction so finishHost targets this dialog's own activity even after the static
     * field changes.
     */
    private final Activity host;
    RelativeLayout cancelbutton;
    TextView cabcektext;
    private RelativeLayout ll;
    ProgressBar progressBar;
    public Dialog d;
    View includedLayout;
    RelativeLayout nativeaddlayout;
    public static boolean handeldismis=true;
    public  static  boolean onbackpresshandal=true;


    public Takevideo_Hide_Dilog(Activity a) {
        super(a);
        this.activity = a;
        this.host = a;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_video_dilog);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById(R.id.cancellayoyt);
        cabcektext = (TextView) findViewById(R.id.canceltext);



        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        // The bar starts empty each time the dialog is created.
        progressBar.setProgress(0);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancellayoyt:
                finishHost();
                dismiss();
                break;

            case R.id.canceltext:
                finishHost();
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishHost();
        dismiss();
        // The superclass call follows dismiss, so its default handling runs on a dialog that is
        // already dismissed.
        super.onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activity == host) {
            activity = null;
        }
    }

    private void finishHost() {
        host.finish();
    }


}
