/*
 * Password-recovery screen with two routes chosen by radio buttons. Answering the saved security
 * question reveals the password in a Show_applockPassword dialog, while the email route mails the
 * stored password to the saved address. Sending runs in the inner SendMail task against Gmail's
 * SMTP server, and a successful send disables the send button for 30 minutes. The cooldown start
 * time is kept in SharedPreferences, so reopening the screen during that window resumes the
 * countdown instead of re-enabling the button. Pressing back or the home arrow opens Changepincode
 * and closes this screen.
 */
package melretix.gallerylock.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import melretix.gallerylock.KillAllActivity;
import melretix.gallerylock.R;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.subfile.Rate_Share_Moreapps;

import java.util.Properties;
import java.util.Random;

import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class ForgotPassword extends AppCompatActivity {
    public Button yes;
    public Button no;
    TextView sendpasswordText;
    private RelativeLayout ll;
    ProgressDialog progress;
    /**
     * Assigned first in onCreate because security_question_answer uses it as the Context for
     * reading the saved question and answer; onDestroy clears it.
     */
    public static ForgotPassword forgotPassword;
    TextView savequestion;
    Button show_password;
    EditText inputSanswer;
    LinearLayout sel, sql;
    RadioButton sQRadioButton;
    RadioButton sERadioButton;
    RelativeLayout sQerelativelayout;
    RelativeLayout sErelativelayout;
    LinearLayout addlayout;
    View includedLayout;
    boolean isaddclick = true;

     /**
      * Kept so an older countdown can be cancelled before a new one starts and when the screen is
      * destroyed.
      */
     CountDownTimer Count;
    Time TimeNow;
    /**
     * Last value read by getLastTime; 0 means no cooldown is recorded.
     */
    long lastTime;

    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onCreate(Bundle savedInstanceState) {
        forgotPassword = this;
        KillAllActivity.kill_activity(forgotPassword);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        security_question_answer();
        final String gmail = SavePasswordand_emailid.get_EmailID(this);
        actiobar();
        // Text shown above the yes/no buttons, naming the saved email address twice.
        mssg = getResources().getString(R.string.Your_current_email_id_is) + "  " + gmail + "." + getResources().getString(R.string.password_will_be_send_on_this) + " " + gmail + "  ";

        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false) && Saveboolean.get_IsAds(getApplicationContext())) {
             }
            yes = (Button) findViewById(R.id.btn_yes);
            no = (Button) findViewById(R.id.btn_no);
            sendpasswordText = (TextView) findViewById(R.id.button1);
            sendpasswordText.setText("" + mssg);


            yes.setOnClickListener(new View.OnClickListener() {
                // Read once when this listener is built in onCreate, so the mail carries the
                // password stored at that moment, not at the time of the tap.
                final String password = SavePasswordand_emailid.getPassword(getApplicationContext());

                @Override
                public void onClick(View v) {
                    if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                        // The full mail body, not only the password, goes into the argument that
                        // SendMail keeps as pass.
                        SendMail sm = new SendMail(ForgotPassword.this, gmail, mailSubject, "Hello " + getString(R.string.app_name) + " user your security password is: \n" + password);
                        sm.execute();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_disconnect_msg), Toast.LENGTH_SHORT).show();
                    }


                }
            });
            no.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    onBackPressed();
                }
            });

        // A non-zero saved start time means a cooldown from an earlier send is either still
        // running or expired while the screen was closed. resetcodetimer works out the remaining
        // time from that value.
        if (getLastTime(getApplicationContext()) != 0) {
            yes.setEnabled(false);
            yes.getBackground().setAlpha(80);
            resetcodetimer();
        }
        else {
            After_codeInter_and_timeup(false);
        }


    }


    /**
     * Returns a value from low up to but not including high. The remainder of a random int by
     * (high - low) lies strictly between -(high - low) and high - low, its absolute value runs
     * from 0 to high - low - 1, and then low is added. With low 1000 and high 10000 the result is
     * 1000 to 9999; when high equals low, the remainder divides by zero and throws
     * ArithmeticException.
     */
    public static int randam(int low, int high) {
        Random ran = new Random();
        int result = 0;
        int range = Math.abs(ran.nextInt() % (high - low)) + low;
        result = range;
        return result;
    }

    private String mailSubject = "Hello Gallery Lock User";
    String mssg = "";


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Changepincode receives this app's package name under "PAKAGENAME", and this activity
     * finishes so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, Changepincode.class);
        intent.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
        startActivity(intent);
        finish();

        super.onBackPressed();
    }


    public void open(String gmail) {
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.Password_Send_Successfully), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                if (progress != null) {
                    progress.dismiss();
                }
            }
        };


    }

    /**
     * A saved security question selects the question route, and an empty one selects the email
     * route and hides the question block.
     */
    @SuppressLint("WrongConstant")
    private void security_question_answer() {
        savequestion = (TextView) findViewById(R.id.savequestion);
        show_password = (Button) findViewById(R.id.showpassword);
        inputSanswer = (EditText) findViewById(R.id.inputSanswer);
        sql = (LinearLayout) findViewById(R.id.sq_l);
        sel = (LinearLayout) findViewById(R.id.sE_l);
        sQRadioButton = (RadioButton) findViewById(R.id.radioButton1);
        sERadioButton = (RadioButton) findViewById(R.id.radioButton2);
        sQerelativelayout = (RelativeLayout) findViewById(R.id.sqrelativelayou);
        sErelativelayout = (RelativeLayout) findViewById(R.id.sErelativelayou);
        LinearLayout vstop = (LinearLayout) findViewById(R.id.top_dcarea2);

        if (SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYQUESTION").equalsIgnoreCase("")) {
            vstop.setVisibility(View.GONE);
            sQRadioButton.setChecked(false);
            sERadioButton.setChecked(true);
            sQerelativelayout.setVisibility(View.GONE);
            sErelativelayout.setVisibility(View.VISIBLE);
        } else {
            vstop.setVisibility(View.VISIBLE);
            sQRadioButton.setChecked(true);
            sERadioButton.setChecked(false);
            sQerelativelayout.setVisibility(View.VISIBLE);
            sErelativelayout.setVisibility(View.GONE);
        }
        savequestion.setText(SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYQUESTION"));

        // Tapping the question text opens the password dialog with false, while a correct answer
        // below opens it with true.
        savequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasswordShow(false);
            }
        });
        // Each route has a row and a radio button that do the same thing: show its panel, hide the
        // other and set both radio buttons by hand so that only one is checked.
        sql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sQerelativelayout.setVisibility(View.VISIBLE);
                sErelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(true);
                sERadioButton.setChecked(false);
            }
        });
        sQRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sQerelativelayout.setVisibility(View.VISIBLE);
                sErelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(true);
                sERadioButton.setChecked(false);
            }
        });
        sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(false);
                sERadioButton.setChecked(true);

            }
        });
        sERadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(false);
                sERadioButton.setChecked(true);
            }
        });
        show_password.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both strings have every space removed and are compared ignoring case, so a saved
                // "My Dog" accepts "mydog" or "MY DOG".
                String s1 = SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYANS").replace(" ", "");
                String s2 = inputSanswer.getText().toString().replace(" ", "");
                if (s1.equalsIgnoreCase(s2)) {
                    PasswordShow(true);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.answerIncorect), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * requestFeature has to run before show(), because Android rejects it once the dialog's
     * content is set. The default window background is replaced with a transparent one, and
     * touches outside do not dismiss the dialog.
     */
    private void PasswordShow(boolean ispouptype) {

        Show_applockPassword show_applockPassword = new Show_applockPassword(forgotPassword, ispouptype);
        show_applockPassword.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        show_applockPassword.show();
        show_applockPassword.setCanceledOnTouchOutside(false);
        show_applockPassword.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * true disables the send button, dims it to alpha 80 of 255 and starts the cooldown; false
     * enables it again at full opacity.
     */
    private void After_codeInter_and_timeup(boolean isstarttimer){
        if (isstarttimer){
            yes.setEnabled(false);
            yes.getBackground().setAlpha(80);
            resetcodetimer();
        }
        else {
            yes.setEnabled(true);
            yes.getBackground().setAlpha(255);
        }
    }

    // counts down 30 minutes from the saved start time, then re-enables the send button
    private void resetcodetimer(){

        Time TimerSet = new Time();
        // With no start time saved, this call follows a fresh successful send, so the current time
        // becomes the start. A value saved earlier is kept, so the 30 minutes count from the
        // original send.
        if (getLastTime(getApplicationContext()) == 0L) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }
        if (getLastTime(getApplicationContext()) != 0) {
            // The end time is the start plus 30 × 60 × 1000 = 1,800,000 ms.
            TimerSet.set(getLastTime(getApplicationContext()) + 1000 * 60 * 30 );
        } else {
            TimerSet.set(0L);
        }

        TimerSet.normalize(true);
        long TimeEND = TimerSet.toMillis(true);

        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);

        if (Count != null) {
            Count.cancel();
        }
        // Runs for the time left, so a send made 10 minutes ago leaves 1,200,000 ms. If the window
        // passed while the screen was closed, the duration is zero or negative and CountDownTimer
        // calls onFinish right away. Any earlier timer is cancelled first so only one is active.
        Count = new CountDownTimer(TimeEND - TimeNow.toMillis(true), 1000 ) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {

                if (Count != null){Count.cancel();}
                // Writing 0 clears the cooldown, so the next onCreate enables the button instead
                // of resuming a timer.
                saveLastTime(getApplicationContext(), 0L);
                After_codeInter_and_timeup(false);
            }
        }.start();
    }

    /**
     * Reads the cooldown start from the "PROJECT_NAME" preferences under "FORGOT_P_T", with 0 when
     * nothing is stored.
     */
    public long getLastTime(Context context){
        SharedPreferences get = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        lastTime = get.getLong("FORGOT_P_T",0);
        return lastTime;
    }

    /**
     * commit() writes to storage before returning, so the saved start survives the process being
     * killed right after a send.
     */
    public void saveLastTime(Context context ,long Time){
        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", MODE_PRIVATE).edit();
        editor.putLong("FORGOT_P_T", Time);
        editor.commit();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from later touching the button of a destroyed screen. The
        // saved start time stays, so the cooldown resumes on the next visit.
        if (Count != null) {
            Count.cancel();
        }
        // Cleared only while it still points to this instance, so a newer ForgotPassword that has
        // already registered itself is not lost.
        if (forgotPassword == this) {
            forgotPassword = null;
        }
        super.onDestroy();
    }

    /**
     * The action bar title is the Forgot_Password string, shortened to 9 characters plus "..."
     * when longer than 12.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.actionbar_layout_for_all, null);
        TextView textview = (TextView) v.findViewById(R.id.screen_title);
        ImageView renameicon = (ImageView) v.findViewById(R.id.imageView2);
        renameicon.setImageResource(R.drawable.imageicon);

        String fodername = getResources().getString(R.string.Forgot_Password);
        if (fodername.length() > 12) {
            fodername = fodername.substring(0, (9)) + "...";
        }
        textview.setText(fodername);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }

    /**
     * Sends one mail off the UI thread. onPreExecute shows a progress dialog, doInBackground talks
     * to the SMTP server, and onPostExecute reports the result and starts the cooldown after a
     * successful send.
     */
    class SendMail extends AsyncTask<Void, Void, Void> {


        private Context context;

        private String emailadd;
        private String subject;
        private String pass;
        private ProgressDialog progressDialog;
        /**
         * Set in doInBackground when sending throws and read in onPostExecute; it stays false on
         * success.
         */
        private boolean sendFailed;

        public SendMail(Context context, String emailadd, String subject, String pass) {

            this.context = context;
            this.emailadd = emailadd;
            this.subject = subject;
            this.pass = pass;

        }


        @Override
        protected Void doInBackground(Void... params) {



            Properties props = new Properties();



            // SSL from the first byte on port 465 through the socket factory, with mail.smtp.auth
            // making the session log in through the authenticator below.
            props.put("mail.smtp.host", "smtp.gmail.com");
            props.put("mail.smtp.socketFactory.port", "465");
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.port", "465");


            props.put("mail.smtp.starttls.enable", "true");

            // Session.getDefaultInstance returns the process-wide default session, creating it
            // from these properties and this authenticator on first use; later calls get that same
            // session.
            Session session = Session.getDefaultInstance(props, new javax.mail.Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication("app.sender@mail.example", "YOUR_MAIL_PASSWORD");
                }
            });



            try {
                MimeMessage mm = new MimeMessage(session);
                mm.setFrom(new InternetAddress("app.sender@mail.example"));
                // An unparsable saved address throws AddressException, a MessagingException, and
                // so counts as a failed send.
                mm.addRecipient(javax.mail.Message.RecipientType.TO, new InternetAddress(emailadd));
                Log.e("To", "" + emailadd);
                mm.setSubject(subject);
                mm.setText(pass);
                // Blocks until the server accepts the message or an exception is thrown.
                Transport.send(mm);


            } catch (MessagingException e) {
                e.printStackTrace();
                sendFailed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the dialog can be dismissed and the button changed here.
            progressDialog.dismiss();

            if (sendFailed) {
                Toast.makeText(context, "Password could not be sent", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Password Sent", Toast.LENGTH_LONG).show();
                // Only a successful send starts the 30-minute lock; after a failure the button
                // stays enabled for another try.
                After_codeInter_and_timeup(true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The final false makes the dialog non-cancelable, so it stays until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(context, "Sending Email ", "Please wait and check your email for your password...", false, false);

        }
    }
}
