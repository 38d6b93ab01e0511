/*
 * Lets the user replace the saved email address. The old address typed must match the stored one
 * ignoring case, and the new one must pass the pattern in chakeid before SavePasswordand_emailid
 * stores it and the screen closes. onCreate sets the layout and publishes the instance in a static
 * field, which the click handler later uses as the context for reading the stored address. It then
 * scales the two header images from the screen width and installs the save handler; every outcome
 * is reported with a short toast.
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

public class Change_Emial_id extends AppCompatActivity {
    private EditText old_Emialid, new_Email_id;
    AppCompatButton savebutton;
    SavePasswordand_emailid savePasswordand_emailid;
    /**
     * Latest created instance; the save handler reads the stored email through it, so it is set
     * before the button is wired.
     */
    public static Change_Emial_id change_Emial_id;


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change__emial_id);
        change_Emial_id = this;
        KillAllActivity.kill_activity(change_Emial_id);
        savePasswordand_emailid = new SavePasswordand_emailid(this);

        old_Emialid = (EditText) findViewById(R.id.oldgmail);
        new_Email_id = (EditText) findViewById(R.id.newgmail);
        if (android.os.Build.VERSION.SDK_INT > 19) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status));
        }
        setimageview();
        savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                String old_email = old_Emialid.getText().toString();
                String new_email = new_Email_id.getText().toString();
                // Only the case where both fields are empty is caught here; if just one is empty,
                // the old value still goes through the match and format checks below.
                if (old_email.equalsIgnoreCase("") && new_email.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, 0).show();
                } else if (!old_email.equalsIgnoreCase(SavePasswordand_emailid.get_EmailID(change_Emial_id))) {
                    Toast.makeText(getApplicationContext(), R.string.Old_ID_DO_notmatch_Tost, 0).show();
                } else if (chakeid(new_email)) {
                    savePasswordand_emailid.saveEmail_id(new_email);
                    // The literal 0 duration equals Toast.LENGTH_SHORT, which is why the
                    // WrongConstant lint warning is suppressed on this method.
                    Toast.makeText(getApplicationContext(), "Gmail id successfully  changed", 0).show();
                    // finish runs only after a successful save; every failure leaves both fields
                    // as typed, so the user can correct and retry.
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, 0).show();

                }
            }
        });
    }

    /**
     * Accepts a local part of letters, digits, underscores or hyphens in dot-separated groups,
     * then an @, then domain labels of letters, digits or hyphens, and a final label of at least
     * two letters.
     */
    protected boolean chakeid(String gmail) {
        final String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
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
        // Divides before multiplying, so the width is first rounded down to whole hundreds of
        // pixels: 1080 wide gives 10, an icon of 170 and a circle of 350, and 1099 wide gives the
        // same sizes.
        int iconheight = (width / 100) * 17;
        int mainheight = (width / 100) * 35;
        appicon.getLayoutParams().height = iconheight;
        appicon.getLayoutParams().width = iconheight;
        circleimage_view.getLayoutParams().height = mainheight;
        circleimage_view.getLayoutParams().width = mainheight;
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(this);
        // The app icon is fetched by this package's own name through ImageViewAnsTextView and
        // drawn inside the freshly sized icon view.
        appicon.setImageDrawable(imageViewAnsTextView.geticonfrompakagename((getApplicationContext().getPackageName())));
    }


}
