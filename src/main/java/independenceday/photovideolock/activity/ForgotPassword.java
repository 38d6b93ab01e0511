/*
 * Offers two ways to recover the app password: answering the stored security question, which opens
 * a Show_applockPassword dialog, or mailing the stored password to the saved email address. The
 * email path runs SendMail in the background and, on success, locks the send button for a fixed
 * period. The lock's start time lives in SharedPreferences, so a reopened screen resumes the
 * remaining countdown instead of re-enabling the button. resetcodetimer,
 * After_codeInter_and_timeup, getLastTime and saveLastTime share that stored time, where zero
 * means no lock is pending. Leaving by back or the home arrow opens Changepincode.
 */
package independenceday.photovideolock.activity;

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

import independenceday.photovideolock.KillAllActivity;
import independenceday.photovideolock.R;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.subfile.Rate_Share_Moreapps;

import java.util.Properties;
import java.util.Random;

import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class ForgotPassword extends AppCompatActivity {
    /**
     * Assigned before super.onCreate and used as the context for the security-question lookups and
     * the password dialog; cleared in onDestroy.
     */
    public static ForgotPassword forgotPassword;
    /**
     * Countdown for the send-button lock; at most one runs at a time, because resetcodetimer
     * cancels the previous one before starting another.
     */
    CountDownTimer Count;
    Time TimeNow;
    LinearLayout addlayout;
    View includedLayout;
    TextView savequestion;
    EditText inputSanswer;
    Button show_password;
    RadioButton sQRadioButton, sERadioButton;
    RelativeLayout sErelativelayout, sQerelativelayout;
    LinearLayout sql, sel;
    public Button yes, no;
    long lastTime;
    boolean isaddclick = true;
    ProgressDialog progress;
    private RelativeLayout rootLayout;
    String mssg = "";
    TextView sendpasswordText;
    /**
     * Subject line of the recovery email.
     */
    private String str = "Hello Gallery Lock User";

    @SuppressLint({"NewApi", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before security_question_answer runs, because that method passes
        // forgotPassword as its context.
        forgotPassword = this;
        KillAllActivity.kill_activity(forgotPassword);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forgot_password);
        security_question_answer();
        // Read once here and captured by the yes listener, so the mail goes to the address that
        // was stored when the screen opened.
        String gmail = SavePasswordand_emailid.get_EmailID(this);
        actiobar();
        mssg = getResources().getString(R.string.Your_current_email_id_is) + "  " + gmail + "."
                + getResources().getString(R.string.password_will_be_send_on_this) + " " + gmail + "  ";

        if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
            if (Saveboolean.get_IsAds(getApplicationContext())) {
            }
        }

        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        sendpasswordText = (TextView) findViewById(R.id.button1);
        sendpasswordText.setText("" + mssg);
        yes.setOnClickListener(new View.OnClickListener() {
            // Read when the listener is created during onCreate, not at click time, so a password
            // changed afterwards is not seen by this screen instance.
            public String password = SavePasswordand_emailid.getPassword(getApplicationContext());

            @Override
            public void onClick(View v) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext(), false)) {
                    // The mail is attempted only when the network check passes; otherwise a toast
                    // is shown and no lock starts, since only a successful send starts one.
                    SendMail sm = new SendMail(ForgotPassword.this, gmail,
                            ForgotPassword.this.str,
                            "Hello " + getString(R.string.app_name) + " user your security password is: \n" + password);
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

        // A non-zero stored time means a lock from an earlier send may still be running, so the
        // button starts disabled and the countdown resumes from that time; zero leaves the button
        // enabled.
        if (getLastTime(getApplicationContext()) != 0) {
            yes.setEnabled(false);
            yes.getBackground().setAlpha(80);
            resetcodetimer();
        } else {
            After_codeInter_and_timeup(false);
        }

    }


    /**
     * Returns a value from st up to but excluding end, built from the absolute remainder. Example:
     * st 1000 and end 9999 give a remainder in -8998..8998, an absolute value in 0..8998, plus
     * 1000 gives 1000..9998. An end equal to st divides by zero and throws ArithmeticException.
     */
    public static int randam(int st, int end) {
        int Start = st;
        int rndInt = new Random().nextInt();
        int result = Math.abs(rndInt % (end - (Start))) + (Start);
        return result;
    }


    /**
     * Every menu item is reported as handled, but only the home arrow does anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back always leads to Changepincode, passing this app's package name as PAKAGENAME, and
        // this screen is finished.
        Intent intent = new Intent(ForgotPassword.this, Changepincode.class);
        intent.putExtra("PAKAGENAME", getApplicationContext().getPackageName());
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    public void open(String gmail) {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Shows the success toast centred, then dismisses progress only when one exists.
                Toast toast = Toast.makeText(getApplicationContext(), getResources().
                        getString(R.string.Password_Send_Successfully), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                if (progress != null) {
                    progress.dismiss();
                }
            }
        };

    }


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

        LinearLayout topdcarea = (LinearLayout) findViewById(R.id.top_dcarea2);

        // An empty stored question hides the question area and starts on the email panel;
        // otherwise the question panel is shown first.
        if (SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYQUESTION").equalsIgnoreCase("")) {
            topdcarea.setVisibility(View.GONE);
            sQRadioButton.setChecked(false);
            sERadioButton.setChecked(true);
            sQerelativelayout.setVisibility(View.GONE);
            sErelativelayout.setVisibility(View.VISIBLE);
        } else {
            topdcarea.setVisibility(View.VISIBLE);
            sQRadioButton.setChecked(true);
            sERadioButton.setChecked(false);
            sQerelativelayout.setVisibility(View.VISIBLE);
            sErelativelayout.setVisibility(View.GONE);
        }


        savequestion.setText(SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYQUESTION"));
        // Tapping the question text opens the password dialog with false, the same dialog a
        // correct answer opens with true.
        savequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PasswordShow(false);
            }
        });


        // Each row and its radio button do the same thing; both radios are set explicitly so
        // exactly one stays checked and the matching panel is visible.
        sql.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(false);
                sERadioButton.setChecked(true);

            }
        });

        sERadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sErelativelayout.setVisibility(View.VISIBLE);
                sQerelativelayout.setVisibility(View.GONE);
                sQRadioButton.setChecked(false);
                sERadioButton.setChecked(true);
            }
        });

        show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ans = SavePasswordand_emailid.getSecurity_qes_ans(forgotPassword, "SECURITYANS");
                // Spaces are stripped from both sides and case is ignored, so a stored answer "New
                // York" matches "newyork" or "NEW YORK".
                if ((ans.replace(" ", "")).equalsIgnoreCase
                        (inputSanswer.getText().toString().replace(" ", ""))) {
                    PasswordShow(true);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.answerIncorect), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void PasswordShow(boolean ispouptype) {
        final Show_applockPassword show_applockPassword = new Show_applockPassword(forgotPassword, ispouptype);
        // requestFeature has to come before show, because show builds the dialog's content and
        // window features cannot be requested after that.
        show_applockPassword.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        show_applockPassword.show();
        show_applockPassword.setCanceledOnTouchOutside(false);
        // A fully transparent background, so only the dialog's own layout is drawn.
        show_applockPassword.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * Called with true after a successful send to disable the button and start a fresh lock;
     * called with false to re-enable it at full opacity.
     */
    private void After_codeInter_and_timeup(boolean isstarttimer) {
        if (isstarttimer) {
            yes.setEnabled(false);
            // Clearing the stored time first makes resetcodetimer record the current time as the
            // new lock start instead of reusing an older one.
            saveLastTime(getApplicationContext(), 0);
            yes.getBackground().setAlpha(80);
            resetcodetimer();
        } else {
            yes.setEnabled(true);
            yes.getBackground().setAlpha(255);
        }
    }

    /**
     * Computes the lock end as the stored start plus the lock period, then counts down the gap to
     * now. Example: a start saved at 10:00:00 and a screen reopened at 10:12:00 give an 18-minute
     * countdown.
     */
    private void resetcodetimer() {
        Time TimerSet;
        TimerSet = new Time();
        if (getLastTime(getApplicationContext()) == 0) {
            saveLastTime(getApplicationContext(), System.currentTimeMillis());
        }
        if (getLastTime(getApplicationContext()) != 0) {
            // the send button stays locked for 30 minutes
            TimerSet.set(getLastTime(getApplicationContext()) + 1800000L);
        } else {
            TimerSet.set(0);
        }
        TimerSet.normalize(true);
        long t = TimerSet.toMillis(true);
        TimeNow = new Time();
        TimeNow.setToNow();
        TimeNow.normalize(true);
        // Cancelling the old timer keeps two countdowns from both firing onFinish.
        if (Count != null) {
            Count.cancel();
        }
        // If the lock end has already passed, the duration is zero or negative and CountDownTimer
        // finishes at once, which re-enables the button.
        Count = new CountDownTimer(t - TimeNow.toMillis(true), 1000) {
            @SuppressLint("NewApi")
            public void onTick(long millisUntilFinished) {
            }

            @SuppressLint("NewApi")
            public void onFinish() {
                if (Count != null) {
                    Count.cancel();
                }
                // Clearing the stored time marks that no lock is pending, so the next onCreate
                // enables the button directly.
                saveLastTime(getApplicationContext(), 0);
                After_codeInter_and_timeup(false);
            }
        }.start();
    }


    public long getLastTime(Context context) {
        // Private preferences file (mode 0); the value is also kept in lastTime, and 0 comes back
        // when nothing is stored.
        lastTime = getSharedPreferences("PROJECT_NAME", 0).getLong("FORGOT_P_T", 0);
        return lastTime;
    }

    public void saveLastTime(Context context, long recentTime) {
        SharedPreferences.Editor editor = getSharedPreferences("PROJECT_NAME", 0).edit();
        editor.putLong("FORGOT_P_T", recentTime);
        // commit writes synchronously, so the value is saved before the countdown or a later
        // onCreate reads it.
        editor.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its onFinish does not run against a finished activity; the stored
        // start time remains, so the lock resumes on the next visit.
        if (Count != null) {
            Count.cancel();
        }
        // Clears the static reference only if no newer instance has replaced it.
        if (forgotPassword == this) {
            forgotPassword = null;
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void actiobar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        @SuppressLint("ResourceType")
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.actionbar_layout_for_all, null);
        TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.screen_title);
        ImageView iconicon = (ImageView) mCustomView.findViewById(R.id.imageView2);

        iconicon.setImageResource(R.drawable.imageicon);
        String rdrtext = getResources().getString(R.string.Forgot_Password);
        // A title over 12 characters shows its first 9 plus "...", so a 15-character title is cut
        // down to 12 characters.
        if (rdrtext.length() > 12) {
            String trimtext = rdrtext.substring(0, 9) + "...";
            mTitleTextView.setText(trimtext);
        } else {
            mTitleTextView.setText(rdrtext);
        }
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(mCustomView);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status));
        }
    }


    /**
     * Mails the password off the UI thread: onPreExecute shows a blocking progress dialog,
     * doInBackground sends over SMTP and records the outcome in sent, and onPostExecute, back on
     * the UI thread, reports the result and starts the lock on success.
     */
    class SendMail extends AsyncTask<Void, Void, Void> {

        //Declaring Variables
        private Context context;
        private String emailadd;
        private String subject;
        private String pass;
        private ProgressDialog progressDialog;
        /**
         * Written by doInBackground and read by onPostExecute; AsyncTask runs them in that order,
         * so the read sees the write.
         */
        private boolean sent = false;

        //Class Constructor
        public SendMail(Context context, String emailAddress, String subjectText, String body) {
            this.context = context;
            this.emailadd = emailAddress;
            this.subject = subjectText;
            this.pass = body;
        }

        //Before starting background thread Show Progress Dialog
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The final false makes the dialog non-cancelable, so it stays until onPostExecute
            // dismisses it.
            progressDialog = ProgressDialog.show(context, "Sending Email ", "Please wait and check your email for your password...", false, false);
        }

        //After completing background task Dismiss the progress dialog
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Only a successful send starts the lock; a failure leaves the button enabled for
            // another try.
            if (sent) {
                Toast.makeText(context, "Password Sent", Toast.LENGTH_LONG).show();
                After_codeInter_and_timeup(true);
            } else {
                Toast.makeText(context, "Password could not be sent", Toast.LENGTH_LONG).show();
            }
        }

        //Send Email
        @Override
        protected Void doInBackground(Void... params) {
            // SMTP over SSL on port 465, with authentication required.
            Properties props = new Properties();
            props.put("mail.smtp.host", "smtp.gmail.com");
            props.put("mail.smtp.socketFactory.port", "465");
            props.put("mail.smtp.socketFactory.class",
                    "javax.net.ssl.SSLSocketFactory");
            props.put("mail.smtp.auth", "true");
            props.put("mail.smtp.port", "465");
            props.put("mail.smtp.starttls.enable", "true");
            // A system property of the same name overrides each value (e.g. a local server).
            for (String key : props.stringPropertyNames()) {
                // stringPropertyNames returns a separate set, so replacing values inside the loop
                // does not disturb the iteration.
                props.put(key, System.getProperty(key, props.getProperty(key)));
            }
            try {
                // getDefaultInstance returns the process-wide default session once one exists, so
                // the properties and authenticator from the first send are reused by later ones.
                Session session = Session.getDefaultInstance(props,
                        new Authenticator() {
                            protected PasswordAuthentication getPasswordAuthentication() {
                                return new PasswordAuthentication("sender@mail.example", "YOUR_SMTP_PASSWORD");
                            }
                        });
                MimeMessage message = new MimeMessage(session);
                message.setFrom(new InternetAddress("sender@mail.example"));
                message.addRecipient(javax.mail.Message.RecipientType.TO, new InternetAddress(emailadd));
                Log.e("To", "" + emailadd);
                message.setSubject(subject);
                message.setText(pass);
                Transport.send(message);
                // Reached only when Transport.send returns without throwing.
                sent = true;
            } catch (MessagingException e) {
                // On failure, sent stays false and the stack trace is printed.
                e.printStackTrace();
            }
            return null;

        }
    }
}
