/*
 * Lets the user view and change a stored security question and its answer. onCreate reads both
 * values through SavePasswordand_emailid's static getter under the keys SECURITYQUESTION and
 * SECURITYANS and prefills two EditTexts. Despite their email-style names, old_Emialid holds the
 * question and new_Email_id the answer. The save button writes both back through a
 * SavePasswordand_emailid instance, but only once neither field is empty, and then closes the
 * screen. setimageview sizes the header images from the screen width and shows the app's own icon.
 */
package independenceday.photovideolock.settings;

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

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.view.ImageViewAnsTextView;

public class UpdateSecurityQuestion extends AppCompatActivity {


    /**
     * Holds the latest instance. It is set first in onCreate and passed as the context for every
     * stored-value lookup.
     */
    public static UpdateSecurityQuestion updateSecurityQuestion;

    private EditText old_Emialid;
    private RelativeLayout ll;
    RelativeLayout nativeaddlayout;
    View includedLayout;
    private EditText new_Email_id;
    AppCompatButton savebutton;
    /**
     * This instance is used only for saving. Reads go through the static getSecurity_qes_ans
     * instead.
     */
    SavePasswordand_emailid savePasswordand_emailid;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        updateSecurityQuestion=this;

        KillAllActivity.kill_activity(updateSecurityQuestion);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_security_question);

        savePasswordand_emailid=new SavePasswordand_emailid(this);


        old_Emialid = (EditText) findViewById(R.id.oldgmail);
        new_Email_id = (EditText) findViewById(R.id.newgmail);

        // A field is prefilled only when a value is stored. With nothing saved, it stays empty.
        if(!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION").equalsIgnoreCase("")){
            old_Emialid.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION"));
        }
        if(!SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS").equalsIgnoreCase("")){
            new_Email_id.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS"));
        }






        // Above API level 19, the status bar gets a drawn background in the status colour instead
        // of a translucent one.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }


        setimageview();



        savebutton=(AppCompatButton) findViewById(R.id.savebutton);

        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                String old_ans=old_Emialid.getText().toString();
                String new_ans=new_Email_id.getText().toString();

                // A field the user has cleared is refilled with the stored value before
                // validation, so saving with an emptied field keeps the old entry rather than
                // erasing it. For example, with "Q" stored and the question field cleared, "Q" is
                // written back and saved again.
                if(old_ans.equalsIgnoreCase("") && !SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION").equalsIgnoreCase("")){
                    old_Emialid.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYQUESTION"));
                }
                if(new_ans.equalsIgnoreCase("") && !SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS").equalsIgnoreCase("")){
                    new_Email_id.setText(SavePasswordand_emailid.getSecurity_qes_ans(updateSecurityQuestion,"SECURITYANS"));
                }

                // Both checks read the fields again, after the refill above. If either is still
                // empty, the same toast appears and nothing is saved. A duration of 0 is the value
                // of Toast.LENGTH_SHORT.
                if (old_Emialid.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Securityquestion_Tost), Toast.LENGTH_SHORT).show();
                } else if (new_Email_id.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.Securityquestion_Tost), Toast.LENGTH_SHORT).show();
                } else {
                    // Both values are written before finish, so the screen closes only after a
                    // save.
                    savePasswordand_emailid.save_Security_Que_Ans("SECURITYQUESTION",old_Emialid.getText().toString());
                    savePasswordand_emailid.save_Security_Que_Ans("SECURITYANS",new_Email_id.getText().toString());
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.successfullySaved), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        
        


    }




    /**
     * Sizes both images as squares relative to screen width, with the integer division done first.
     * For example, width 1080 gives 1080/100 = 10, so the icon becomes 10*17 = 170 px and the
     * circle 10*35 = 350 px. The 80 leftover pixels are dropped.
     */
    public void setimageview() {


        ImageView circleimage_view = (ImageView) findViewById(R.id.circleimage);
        ImageView appicon = (ImageView) findViewById(R.id.appiconset);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;


        int h=width/100*17;
        appicon.getLayoutParams().height=h;
        appicon.getLayoutParams().width=h;


        int h1=width/100*35;
        circleimage_view.getLayoutParams().height=h1;
        circleimage_view.getLayoutParams().width=h1;

        // Passes this app's own package name to ImageViewAnsTextView and shows the drawable it
        // returns in the smaller view.
        appicon.setImageDrawable(new ImageViewAnsTextView(this).geticonfrompakagename(getApplicationContext().getPackageName()));

    }

}
