/*
 * Lets the user replace the stored password. The save button reads the old, new and confirmation
 * fields, checks the old one against SavePasswordand_emailid.getPassword, and, if the new and
 * confirmation values match, stores the new one with savePassword and closes the screen. Each
 * failed check only shows a toast and leaves the screen open. On creation the activity also
 * publishes itself in a static field, passes itself to KillAllActivity.kill_activity, and sizes
 * its icon views from the screen width.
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
import android.widget.Toast;

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.view.ImageViewAnsTextView;

public class Changepassword extends AppCompatActivity {
    /**
     * Static handle to the live instance, set in onCreate before it is handed to
     * KillAllActivity.kill_activity.
     */
    public static Changepassword changepassword;
    AppCompatButton savebutton;
    private EditText reenterpassword, conformpass, oldpassword;
    SavePasswordand_emailid savePasswordand_emailid;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        // The status bar is recoloured only above KitKat, because setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
        changepassword = this;
        KillAllActivity.kill_activity(changepassword);
        savePasswordand_emailid = new SavePasswordand_emailid(Changepassword.this);
        oldpassword = (EditText) findViewById(R.id.enterpass);
        reenterpassword = (EditText) findViewById(R.id.reenterpass);
        // The confirmation field is looked up by R.id.enteremailid, and its text is used as
        // confrmpss.
        conformpass = (EditText) findViewById(R.id.enteremailid);
        setimageview();

        savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            // The toasts pass the literal 0, which equals Toast.LENGTH_SHORT, so the WrongConstant
            // lint warning is suppressed here.
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                String oldpass = oldpassword.getText().toString();
                String enterpass = reenterpassword.getText().toString();
                String confrmpss = conformpass.getText().toString();
                // The empty-PIN toast appears only when all three fields are empty. Any other mix,
                // such as only the old field filled, falls through to the old-password check.
                if (oldpass.equalsIgnoreCase("") && enterpass.equalsIgnoreCase("") && confrmpss.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), Toast.LENGTH_SHORT).show();
                } else if (!(oldpass.equalsIgnoreCase(SavePasswordand_emailid.getPassword(getApplicationContext())))) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.oldpasswordnothmath_TOST), Toast.LENGTH_SHORT).show();

                } else if (!enterpass.equalsIgnoreCase("") && enterpass.equalsIgnoreCase(confrmpss)) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Password_Changed_successfully), Toast.LENGTH_SHORT).show();
                    // The toast is queued before saving, and finish() then ends the activity.
                    savePasswordand_emailid.savePassword(enterpass);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.PINs_dontmatch_TOST), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    protected boolean chakeid(String s) {
        String regex = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return s.matches(regex);
    }


    public void setimageview() {
        ImageView circleimage_view = (ImageView) findViewById(R.id.circleimage);
        ImageView appicon_view = (ImageView) findViewById(R.id.appiconset);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenheight = displaymetrics.heightPixels;
        int screenwidth = displaymetrics.widthPixels;

        // Integer division runs before the multiplication. A 1080 px wide screen gives 10*17 = 170
        // px here and 10*35 = 350 px for the circle; a 720 px screen gives 119 and 245.
        int w = ((screenwidth / 100) * 17);
        appicon_view.getLayoutParams().height = w;
        appicon_view.getLayoutParams().width = w;

        int s = ((screenwidth / 100) * 35);
        circleimage_view.getLayoutParams().height = s;
        circleimage_view.getLayoutParams().width = s;
        ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(Changepassword.this);
        // The app icon is loaded from this app's own package name.
        appicon_view.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(getApplicationContext().getPackageName()));
    }
}
