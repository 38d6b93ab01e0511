/*
 * Reacts to phone-state and outgoing-call broadcasts by opening or closing the app's lock screens.
 * When a call rings, and the incoming-call setting and the service's running flag both allow it,
 * any open pattern or PIN screen is closed and a fresh one is raised, tagged with the in-call UI
 * package. Answering the call, or the call ending, closes those screens again. Dialling "#*"
 * followed by the saved password cancels the call and opens the home activity with a lock screen
 * in front of it. The static isincomingcall flag links the ringing branch to the later IDLE
 * branch, and isgo keeps a receiver instance from launching a screen more than once.
 */
package melretix.gallerylock.settings;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.lock.Changepincode;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.pattern.BasePatternActivity;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.services.AppCheckServices;

public class Outgoingreciver extends BroadcastReceiver
{

    /**
     * Static, so it keeps its value between broadcasts. The ringing branch sets it, OFFHOOK clears
     * it, and the IDLE branch clears it once it has run. The IDLE branch also requires it to be
     * true.
     */
    public static boolean isincomingcall = false;
    /**
     * Per-instance latch that starts true. Once the ringing branch or a secret-code branch clears
     * it, later broadcasts handled by the same instance launch no screen.
     */
    boolean isgo = true;

    @SuppressLint("WrongConstant")
    public void onReceive(Context context, Intent intent)
    {

        // Only the phone-state and new-outgoing-call actions are handled. Any other action matches
        // neither test and nothing happens.
        if (intent.getAction().equals("android.intent.action.PHONE_STATE"))
        {
            // The extra holds one of TelephonyManager's EXTRA_STATE strings. The later literals
            // "IDLE" and "OFFHOOK" equal EXTRA_STATE_IDLE and EXTRA_STATE_OFFHOOK. If the extra is
            // missing, state is null and the equals call throws.
            String state = intent.getStringExtra("state");
            // All four must hold: the phone is ringing, the INCOMINGALL setting is on (it reads
            // false unless saved), the service's running flag is set, and this instance has not
            // launched a screen before.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) && Saveboolean.getbooleandata(context, "INCOMINGALL") && AppCheckServices.IsservicesRunning && isgo)
            {
                isincomingcall = true;
                // Any pattern or PIN screen already open is closed before the new lock is
                // launched.
                BasePatternActivity.remove();
                Changepincode.remove();
                isgo = false;
                // The in-call UI package name reaches the lock screen as the PAKAGENAME extra.
                CallLockScreen("com.android.incallui", context);
            }
            else if (state.equals("IDLE") && Saveboolean.getbooleandata(context, "INCOMINGALL") && AppCheckServices.IsservicesRunning && isincomingcall)
            {
                // When a ringing call that raised the lock ends unanswered (OFFHOOK clears isincomingcall), close the locks and send the user to the home screen.
                // NEW_TASK is needed because a receiver context has no activity task.
                BasePatternActivity.remove();
                Changepincode.remove();
                final Intent intent1 = new Intent();
                intent1.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
                isincomingcall = false;
            }
            else if (state.equals("OFFHOOK"))
            {
                // An answered call clears the flag, empties the service's mPackageName_assi field
                // and closes both lock screens. Unlike the other two branches, this one checks no
                // setting and no service flag.
                isincomingcall = false;
                AppCheckServices.mPackageName_assi = "";
                BasePatternActivity.remove();
                Changepincode.remove();
            }
        }


        else if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL"))
        {
            // The dialled number comes from the standard EXTRA_PHONE_NUMBER extra.
            String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
            // Example: a saved password "1234" gives "#*1234". Only that string, compared ignoring
            // case, opens the app.
            String hidepass = "#*" + SavePasswordand_emailid.getPassword(context);

            // First route, taken when the HIDE preference is true.
            if (phoneNumber.equalsIgnoreCase(hidepass) && Saveboolean.get_iconhideboolan(context))
            {
                try
                {

                    if (isgo)
                    {
                        isgo = false;
                        // Setting the result data to null cancels the outgoing call, so the code
                        // is never actually dialled.
                        setResultData(null);
                        // The app's own package name is passed as the lock screen's tag.
                        blockActivity(context.getPackageName(), context);
                    }
                }
                catch (Exception e)
                {
                    // Any failure while cancelling or launching is only printed, and the broadcast
                    // is otherwise left as it is.
                    System.out.println("e" + e);
                }
            }

            else if (LauncherHide.trylauncherhide && phoneNumber.equalsIgnoreCase(hidepass))
            {
                try
                {

                    if (isgo)
                    {
                        isgo = false;
                        setResultData(null);
                        blockActivity(context.getPackageName(), context);
                    }
                }
                catch (Exception e)
                {
                    System.out.println("e" + e);
                }
            }

        }

    }

    /**
     * Starts HomeActivity first and the lock screen second, so the lock screen opens in front of
     * the home screen. LOCKTYPE true picks the pattern screen, and false (the default) picks the
     * PIN screen. Both branches set LoginScreen.isforgotopen to true, unlike CallLockScreen.
     */
    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, Context mContext)
    {
        if (Saveboolean.getbooleandata(mContext, "LOCKTYPE"))
        {
            operapp(mContext);
            LoginScreen.isforgotopen = true;
            Intent lockIntent = new Intent(mContext, SampleConfirmPatternActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The given package name is handed to the lock screen under the PAKAGENAME extra key.
            lockIntent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(lockIntent);
        }
        else
        {
            LoginScreen.isforgotopen = true;
            operapp(mContext);
            Intent lockIntent = new Intent(mContext, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(lockIntent);
        }
    }

    @SuppressLint("WrongConstant")
    private void operapp(Context context)
    {

        // Starts the home activity in a new task, and blockActivity then starts the lock screen
        // after it.
        Intent videoclick = new Intent(context, HomeActivity.class);
        videoclick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(videoclick);

    }

    /**
     * Launches the lock for an incoming call. Unlike blockActivity, it sets isforgotopen to false,
     * opens no home activity, and adds CLEAR_TOP, so any activities above an existing instance of
     * the lock screen are finished. LOCKTYPE picks pattern or PIN in the same way.
     */
    @SuppressLint("WrongConstant")
    private void CallLockScreen(String packageName, Context mContext)
    {
        if (Saveboolean.getbooleandata(mContext, "LOCKTYPE"))
        {
            LoginScreen.isforgotopen=false;
            Intent lockIntent = new Intent(mContext, SampleConfirmPatternActivity.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(lockIntent);
        }
        else
        {
            LoginScreen.isforgotopen=false;
            Intent lockIntent = new Intent(mContext, Changepincode.class);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            lockIntent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(lockIntent);
        }
    }

}
