/*
 * Lets the user replace the saved recovery email. The old address entered must equal the stored
 * one, ignoring case, and the new one must pass the pattern in chakeid; only then does
 * SavePasswordand_emailid save it and the screen close. onCreate also colors the status bar and
 * sizes the icon and circle views as a share of the screen width.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.view.ImageViewAnsTextView;

public class Change_Emial_id extends AppCompatActivity {
    private EditText old_Emialid, new_Email_id;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    public static Change_Emial_id change_Emial_id;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__emial_id);
        change_Emial_id=this;
        KillAllActivity.kill_activity(change_Emial_id);

        savePasswordand_emailid=new SavePasswordand_emailid(this);
        old_Emialid=findViewById(R.id.oldgmail);
        new_Email_id=findViewById(R.id.newgmail);
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }

        setimageview();
        savebutton=findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                String old_email=old_Emialid.getText().toString();
                String new_email=new_Email_id.getText().toString();

                // This toast fires here only when both fields are empty; when only one is empty,
                // the stored-ID check or the pattern check decides.
                if(old_email.equalsIgnoreCase("")&&new_email.equalsIgnoreCase("")){
                    // Duration 0 is Toast.LENGTH_SHORT, passed as a literal, which the
                    // WrongConstant suppression allows.
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                }else if(!old_email.equalsIgnoreCase(SavePasswordand_emailid.get_EmailID(change_Emial_id))){

                    Toast.makeText(getApplicationContext(),R.string.Old_ID_DO_notmatch_Tost, Toast.LENGTH_SHORT).show();
                }else{
                    // The new address is saved only after the old one has matched and the new one
                    // passes the pattern.
                    if(chakeid(new_email)){
                        savePasswordand_emailid.saveEmail_id(new_email);
                        Toast.makeText(getApplicationContext(),"Gmail id successfully "+" changed", Toast.LENGTH_SHORT).show();
                        Change_Emial_id.this.finish();
                    }else{
                        Toast.makeText(getApplicationContext(),R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    protected boolean chakeid(String gmail) {
        String EMAIL_PATTERN_recovery = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        return gmail.matches(EMAIL_PATTERN_recovery);
    }

    public void setimageview() {
        ImageView appicon, circleimage_view;
        int width, w, h;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        h = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        circleimage_view = findViewById(R.id.circleimage);
        appicon = findViewById(R.id.appiconset);
        // Width is divided by 100 before multiplying, using integer division; a 1080 px wide
        // screen gives 10 * 17 = 170 px for the icon and 10 * 35 = 350 px for the circle.
        w = (int) ((width / 100) * 17);
        appicon.getLayoutParams().height = w;
        appicon.getLayoutParams().width = w;
        w = (int) ((width / 100) * 35);
        circleimage_view.getLayoutParams().height = w;
        circleimage_view.getLayoutParams().width = w;

        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(Change_Emial_id.this);
        // The icon is looked up by this app's own package name.
        Drawable icon = imageViewAnsTextView.geticonfrompakagename(getApplicationContext().getPackageName());
        appicon.setImageDrawable(icon);
    }
}
