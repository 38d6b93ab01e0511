/*
 * Lets the user change the saved password. The old value must match the stored one ignoring case,
 * and the new value must equal the confirmation ignoring case; SavePasswordand_emailid then saves
 * it and the screen closes. onCreate colours the status bar, publishes the instance in a static
 * field, sizes the header images from the screen width and wires the save button. Its handler
 * reads the three fields fresh on every click, and each outcome is reported with a short toast.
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
import android.widget.Toast;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.view.ImageViewAnsTextView;

public class Changepassword extends AppCompatActivity {
    private EditText oldpassword, newpassword, conformpass;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    /**
     * Latest created instance, set before it is handed to KillAllActivity.kill_activity.
     */
    public static Changepassword changepassword;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }

        changepassword = this;
        KillAllActivity.kill_activity(changepassword);
        savePasswordand_emailid = new SavePasswordand_emailid(this);

        oldpassword = (EditText) findViewById(R.id.enterpass);
        // The field names differ from the view ids: the new value comes from reenterpass and the
        // confirmation from enteremailid, so layout edits must keep those ids.
        newpassword = (EditText) findViewById(R.id.reenterpass);
        conformpass = (EditText) findViewById(R.id.enteremailid);
        setimageview();
        savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                String oldpass = oldpassword.getText().toString();
                String newpass = newpassword.getText().toString();
                String confrmpss = conformpass.getText().toString();
                // This branch covers only all three fields being empty; partly filled input
                // falls through to the old-password check.
                if (oldpass.equalsIgnoreCase("") && newpass.equalsIgnoreCase("") && confrmpss.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), 0).show();
                } else if (!oldpass.equalsIgnoreCase(SavePasswordand_emailid.getPassword(getApplicationContext()))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.oldpasswordnothmath_TOST), 0).show();
                } else if (newpass.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), 0).show();
                } else if (newpass.equalsIgnoreCase(confrmpss)) {
                    // The success toast is shown before the save, and finish follows the save, so
                    // the activity closes right after the new value is written.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Password_Changed_successfully), 0).show();
                    savePasswordand_emailid.savePassword(newpass);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.PINs_dontmatch_TOST), 0).show();
                }
            }
        });
    }

    /**
     * Same pattern as the email screen: dot-separated word groups, an @, letter-and-digit domain
     * labels and a final label of two or more letters.
     */
    protected boolean chakeid(String gmail) {
        final String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        boolean result = gmail.matches(regex);
        return result;
    }

    public void setimageview() {
        ImageView circleimage_view = (ImageView) findViewById(R.id.circleimage);
        ImageView appicon = (ImageView) findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Width is rounded down to whole hundreds before scaling: 720 pixels gives 7, an icon of
        // 119 and a circle of 245.
        int iconheight = (width / 100) * 17;
        int mainheight = (width / 100) * 35;
        appicon.getLayoutParams().height = iconheight;
        appicon.getLayoutParams().width = iconheight;
        circleimage_view.getLayoutParams().height = mainheight;
        circleimage_view.getLayoutParams().width = mainheight;
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        // The drawable comes from ImageViewAnsTextView, looked up by this app's own package name.
        appicon.setImageDrawable(imageViewAnsTextView.geticonfrompakagename((getApplicationContext().getPackageName())));
    }


}
