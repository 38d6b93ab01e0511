/*
 * Small dialog that shows either the stored app-lock password or the saved security question,
 * chosen by the flag given to the constructor, with a single text button that closes it. It reuses
 * the missing-file dialog layout, turning its text views into the title and message.
 */
package independenceday.photovideolock.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.login.SavePasswordand_emailid;

public class Show_applockPassword extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    public Dialog d;
    public TextView orgnalpathtextview,title;
    public TextView canceltext;
    boolean ispouptype=true;


    String imageName;

    /**
     * istype true shows the password text and false shows the security question; it is read only
     * in onCreate, so it takes effect on the first show().
     */
    public Show_applockPassword(Activity a, boolean istype) {
        super(a);
        this.activity = a;
        ispouptype=istype;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filemissingdilog);
        orgnalpathtextview = (TextView) findViewById(R.id.missingtext);
        title = (TextView) findViewById(R.id.pathnamenull);
        canceltext = (TextView) findViewById(R.id.utext);
        canceltext.setOnClickListener(this);
        // Both texts are read from SavePasswordand_emailid when the dialog is created, so a change
        // saved later is not shown by this same instance.
        if (ispouptype==true){
            orgnalpathtextview.setText(activity.getResources().getString(R.string.your_applock_passwordis)+" "+SavePasswordand_emailid.getPassword(activity));
            title.setText(activity.getResources().getString(R.string.app_name));
        } else {
            orgnalpathtextview.setText(SavePasswordand_emailid.getSecurity_qes_ans(activity, "SECURITYQUESTION"));
            title.setText(activity.getResources().getString(R.string.Securityquestion));
        }
    }

    @Override
    public void onClick(View v) {

        // Only the utext view is registered as a listener, so every click that reaches here
        // dismisses the dialog.
        switch (v.getId()) {

            case R.id.utext:

                dismiss();

                break;

            default:
                break;
        }
    }

}
