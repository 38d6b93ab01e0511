/*
 * Shows and edits the stored security question and its answer, which are kept under the keys
 * "SECURITYQUESTION" and "SECURITYANS" through SavePasswordand_emailid. onCreate registers the
 * screen with KillAllActivity, prefills the two fields from the stored values, tints the status
 * bar and sizes the header images. The save button first refills any blank field from storage,
 * then refuses to save while either field is still blank; otherwise it writes both keys, shows a
 * toast and finishes the activity.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.view.ImageViewAnsTextView;

public class UpdateSecurityQuestion extends AppCompatActivity {

    /**
     * Static handle to the most recently created instance, set in onCreate and used as the Context
     * for the static reads below.
     */
    public static UpdateSecurityQuestion updateSecurityQuestion;
    View includedLayout;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    RelativeLayout nativeaddlayout;
    private RelativeLayout ll;
    private EditText old_Emialid, new_Email_id;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before kill_activity so that call receives this instance rather than null.
        updateSecurityQuestion = this;
        KillAllActivity.kill_activity(updateSecurityQuestion);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_security_question);

        savePasswordand_emailid = new SavePasswordand_emailid(this);
        old_Emialid = (EditText) findViewById(R.id.oldgmail);
        new_Email_id = (EditText) findViewById(R.id.newgmail);

        // The layout's text is replaced only when a non-empty value is stored;
        // equalsIgnoreCase("") here is just an emptiness test.
        if (!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,
                "SECURITYQUESTION").equalsIgnoreCase("")) {
            old_Emialid.setText(SavePasswordand_emailid.getSecurity_qes_ans
                    (updateSecurityQuestion, "SECURITYQUESTION"));
        }
        if (!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,
                "SECURITYANS").equalsIgnoreCase("")) {
            new_Email_id.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,
                    "SECURITYANS"));
        }

        // set status bar color
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            // The translucent flag must be cleared and system bar backgrounds enabled, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        // set imageview
        setimageview();
        savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                String old_email = old_Emialid.getText().toString();
                String new_email = new_Email_id.getText().toString();
                // A field the user cleared is restored from storage before validation, so a blank
                // field never erases a saved entry; the empty checks below only fire when nothing
                // is stored for that key.
                if (old_email.equalsIgnoreCase("") && !SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,
                        "SECURITYQUESTION").equalsIgnoreCase(""))
                    old_Emialid.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion, "SECURITYQUESTION"));
                if (new_email.equalsIgnoreCase("") && !SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,
                        "SECURITYANS").equalsIgnoreCase(""))
                    new_Email_id.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion, "SECURITYANS"));
                if (old_Emialid.getText().toString().equalsIgnoreCase("")) {
                    // The literal 0 is Toast.LENGTH_SHORT, and @SuppressLint above silences the
                    // lint warning for it; both empty cases show the same message.
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Securityquestion_Tost), 0).show();
                } else if (new_Email_id.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Securityquestion_Tost), 0).show();
                } else {
                    // Both keys are written together and only when both fields are non-empty.
                    savePasswordand_emailid.save_Security_Que_Ans("SECURITYQUESTION", old_Emialid.getText().toString());
                    savePasswordand_emailid.save_Security_Que_Ans("SECURITYANS", new_Email_id.getText().toString());
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.successfullySaved), 0).show();
                    finish();
                }

            }
        });
    }

    public void setimageview() {
        ImageView circleimage_view = (ImageView) findViewById(R.id.circleimage);
        ImageView appicon = (ImageView) findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Integer division runs first, so the remainder of width/100 is lost: on a 1080 px wide
        // screen the icon is 10*17 = 170 px and the circle is 10*35 = 350 px.
        int imagwidth = (width / 100) * 17;
        appicon.getLayoutParams().height = imagwidth;
        appicon.getLayoutParams().width = imagwidth;

        int roundwidht = (width / 100) * 35;
        circleimage_view.getLayoutParams().height = roundwidht;
        circleimage_view.getLayoutParams().width = roundwidht;

        ImageViewAnsTextView imageViewAns_TextView;
        imageViewAns_TextView = new ImageViewAnsTextView(UpdateSecurityQuestion.this);
        // The icon comes from this app's own package name via ImageViewAnsTextView.
        appicon.setImageDrawable(imageViewAns_TextView.geticonfrompakagename(getApplicationContext().getPackageName()));
    }
}
