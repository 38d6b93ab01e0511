package melretix.gallerylock;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Progress dialog whose cancel button, cancel text, or the back key finishes the owning activity.
 */
public class Takevideo_Hide_Dilog extends Dialog
        implements View.OnClickListener {
    /**
     * This static field holds the last activity passed to the constructor, so every instance
     * shares it.
     */
    public static Activity activity;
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
        progressBar.setProgress(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancellayoyt:
                activity.finish();
                dismiss();
                break;
            case R.id.canceltext:
                activity.finish();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing the activity first means that closing this dialog always closes the screen
        // behind it.
        activity.finish();
        dismiss();
        super.onBackPressed();
    }
}
