/*
 * Controls hiding of the app's launcher entry and shows the alternative ways to open it. A switch
 * toggles the enabled state of the LoginScreen component and mirrors that state in a stored flag.
 * One button opens the dialer prefilled with "#*" plus the saved password, and another opens
 * system Settings with an instruction text chosen by API level. On devices that report no phone
 * type, the card holding the dial-based option is hidden, and the dial button does nothing.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.login.SavePasswordand_emailid;

public class LauncherHide extends AppCompatActivity {
    SwitchCompat onff;
  public Button trybutton, managespacebutton;
    /**
     * Static flag set to true when the dial button launches the dialer; it is never reset here.
     */
    public static boolean trylauncherhide = false;
    RelativeLayout nativeaddlayout;
    int width, height;
    TextView textintro;
    ImageView mngspace;
    CardView Ncard;
    View includedLayout;

    private RelativeLayout ll;

    public static LauncherHide launcherHide;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
    launcherHide = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher_hide);
      actiobar();
      KillAllActivity.kill_activity(launcherHide);
        Display display = getWindowManager().getDefaultDisplay();
        mngspace=(ImageView)findViewById(R.id.mngspimage);
        textintro=(TextView)findViewById(R.id.mngsbutton);
        CardView mside_menu_layout = (CardView) findViewById(R.id.hidelayout);

        // Hides the dial-related card when the device reports no phone type.
        if (chake_phone_functionlaty() == false) {
            mside_menu_layout.setVisibility(View.GONE);
        }
        // From Lollipop on, a different picture and instruction string for the Manage Space route
        // are shown.
        if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            mngspace.setImageResource(R.drawable.managespace);
            String fivString = getResources().getString(R.string.Launch_by_Manage_Space_summry_Afive);
            textintro.setText(fivString);
        }else{
            mngspace.setImageResource(R.drawable.managespace2);
            String fivString = getResources().getString(R.string.Launch_by_Manage_Space_summry_Afour);
            textintro.setText(fivString);

        }
        width = display.getWidth();
        height = display.getHeight();

        onff = (SwitchCompat) findViewById(R.id.onoffbutto);
        // On screens whose stored height is 900 or less, the switch shrinks to 45 wide by 25 tall.
        if (HomeActivity.height<=900){
            onff.setSwitchMinWidth(45);
            onff.setWidth(45);
            onff.setHeight(25);

        }
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // toggle the component.
        if (Saveboolean.get_iconhideboolan(getApplicationContext())){
            onff.setChecked(true);
        }else {
            onff.setChecked(false);
        }

        onff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                // The action is chosen from the stored flag, not from isChecked, so each change
                // flips the stored state and the component's enabled state together.
                if (!Saveboolean.get_iconhideboolan(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Icon_Hide), Toast.LENGTH_LONG).show();

                getApplicationContext().getPackageManager().setComponentEnabledSetting(
                        new ComponentName(getApplicationContext(), LoginScreen.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
         Saveboolean.saveiconhidebollan(getApplicationContext(),true);
      }
                else if (Saveboolean.get_iconhideboolan(getApplicationContext())){
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.unhide_icon), Toast.LENGTH_LONG).show();

                    getApplicationContext().getPackageManager().setComponentEnabledSetting(
                            new ComponentName(getApplicationContext(), LoginScreen.class),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    // Re-enabling LoginScreen and clearing the flag reverses the branch above.
                    Saveboolean.saveiconhidebollan(getApplicationContext(),false);

                }

            }
        });

      trybutton=(Button)findViewById(R.id.btn_yes);
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on devices that report a phone type, matching the card hidden in
                // onCreate.
                if (chake_phone_functionlaty() == true) {
                    trylauncherhide = true;
                    // For a saved password of 1234 this builds "#*1234", passed encoded as "tel:%23*1234".
                    String dialpassword = "#*" + SavePasswordand_emailid.getPassword(getApplicationContext());
                    // ACTION_DIAL opens the dialer with the number filled in; the user still has
                    // to place the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + Uri.encode(dialpassword)));
                    startActivity(callIntent);

                }
            }
        });

        managespacebutton=(Button)findViewById(R.id.managespacebutton);
        managespacebutton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                Intent dialogIntent = new Intent(Settings.ACTION_SETTINGS);
                // NEW_TASK starts Settings in its own task, and finish closes this screen right
                // afterwards.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialogIntent);
                finish();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, not only for Home.
        return true;
    }

    @SuppressLint("WrongConstant")
    private boolean chake_phone_functionlaty() {
        TelephonyManager telmanger = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A phone type of 0 is TelephonyManager.PHONE_TYPE_NONE, which this method reports as no
        // phone capability.
        int phonetype = telmanger.getPhoneType();
        if (phonetype == 0) {
            return false;
        }
        return true;
    }
    @SuppressLint("NewApi")
    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView  mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView mTitleTextimage = (ImageView) mCustomView.findViewById(R.id.imageView2);
        mTitleTextimage.setImageResource(R.drawable.imageicon);
        String titleshow = getResources().getString(R.string.Icon_Hide);
        // Titles over 12 characters keep their first 9 followed by "...", giving 12 characters in
        // total.
        if (titleshow.length()>12){
            String q1 =titleshow.substring(0,9);
            titleshow =q1+"...";
            mTitleTextView.setText(titleshow);
        }else {
            mTitleTextView.setText(titleshow);
        }

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mCustomView);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    @Override
    protected void onDestroy() {
        if (launcherHide == this) {
            launcherHide = null;
        }
        super.onDestroy();
    }



}
