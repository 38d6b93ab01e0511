/*
 * A dialog that shows either the saved app-lock password or the stored security question, chosen
 * by the constructor flag, on the filemissingdilog layout; its one text button dismisses it.
 */
package melretix.gallerylock.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.login.SavePasswordand_emailid;

public class Show_applockPassword extends Dialog implements
        View.OnClickListener {

    public Activity activity;
    public Dialog d;

    public TextView orgnalpathtextview, title, canceltext;
    String imageName;
    boolean ispouptype = true;

    public Show_applockPassword(Activity a, boolean istype) {
        super(a);
        this.activity = a;
        // True selects the password message, false the security question.
        ispouptype = istype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        orgnalpathtextview = (TextView) findViewById(R.id.missingtext);
        title = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        if (ispouptype) {
            // The password is appended to the localized prefix after one space.
            orgnalpathtextview.setText(activity.getResources().getString(R.string.your_applock_passwordis) + " " + SavePasswordand_emailid.getPassword(activity));
            title.setText(activity.getResources().getString(R.string.app_name));
        } else {
            orgnalpathtextview.setText(SavePasswordand_emailid.getSecurity_qes_ans(activity, "SECURITYQUESTION"));
            title.setText(activity.getResources().getString(R.string.Securityquestion));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the utext view has this listener, so every other id falls through.
        switch (v.getId()) {
            case R.id.utext:
                dismiss();
                break;
            default:
                break;
        }
    }

}
