/*
 * Dialog with a progress bar shown over a host activity; cancelling it in any way also finishes
 * that host. The static activity field lets other code reach the host of the dialog now showing,
 * while the private host field keeps each dialog's own target. That way closing an older dialog
 * never finishes a newer dialog's activity. The two static flags are not read or written anywhere
 * in this class.
 */
package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Takevideo_Hide_Dilog extends Dialog
        implements View.OnClickListener {
    /**
     * Static; holds the host of the dialog now on screen and is cleared when that dialog closes.
     * Each instance finishes its own host.
     */
    public static Activity activity;
    private final Activity host;
    public Dialog d;
    ProgressBar progressBar;
    public static boolean handeldismis = true;
    public static boolean onbackpresshandal = true;
    RelativeLayout cancelbutton, nativeaddlayout;
    TextView cabcektext;
    View includedLayout;
    private RelativeLayout ll;

    public Takevideo_Hide_Dilog(Activity act) {
        super(act);
        this.activity = act;
        this.host = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.take_video_dilog);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        cancelbutton = (RelativeLayout) findViewById(R.id.cancellayoyt);
        cabcektext=findViewById(R.id.canceltext);

        cancelbutton.setOnClickListener(this);
        cabcektext.setOnClickListener(this);
        // The bar starts empty; nothing in this class advances it.
        progressBar.setProgress(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The layout and its text label both cancel, so a tap on either closes the host and
            // the dialog.
            case R.id.cancellayoyt:
                host.finish();
                dismiss();
                break;
            case R.id.canceltext:
                host.finish();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        host.finish();
        dismiss();
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared only if the field still points to this dialog's host, so a dialog built later
        // for another activity keeps its reference when this one stops.
        if (activity == host) {
            activity = null;
        }
    }
}
