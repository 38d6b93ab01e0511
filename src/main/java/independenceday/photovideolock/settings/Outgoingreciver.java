/*
 * Receives phone-state and outgoing-call broadcasts. When an incoming call rings and the
 * incoming-call lock option and AppCheckServices are both active, it shows the pattern or PIN lock
 * screen for the call UI package. When that call ends unanswered, it sends the user to the home
 * screen, and an answered call clears the state. An outgoing number equal to "#*" plus the saved
 * password is cancelled. If the icon is hidden or LauncherHide's trial flag is set, HomeActivity
 * opens with the chosen lock screen above it.
 */
package independenceday.photovideolock.settings;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.lock.Changepincode;
import independenceday.photovideolock.login.LoginScreen;
import independenceday.photovideolock.login.SavePasswordand_emailid;
import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.pattern.SampleConfirmPatternActivity;
import independenceday.photovideolock.services.AppCheckServices;

public class Outgoingreciver extends BroadcastReceiver {
    /**
     * Static, so it carries across broadcasts. It marks that the lock screen was raised for a
     * ringing call, so only that call's IDLE sends the user home.
     */
    public static boolean isincomingcall = false;
    /**
     * Instance flag that lets this receiver object open a lock screen at most once. It is never
     * set back to true.
     */
    boolean isgo = true;
    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PHONE_STATE")) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                if (Saveboolean.getbooleandata(context,"INCOMINGALL")) {
                    // Each ringing broadcast first closes any open pattern or PIN screen, then
                    // raises a fresh one for the call UI package.
                    if(AppCheckServices.IsservicesRunning ) {
                        if(isgo) {
                            isincomingcall = true;
                            BasePatternActivity.remove();
                            Changepincode.remove();
                            isgo = false;
                            CallLockScreen("com.android.incallui", context);
                        }
                    }
                }
            }else if(state.equals("IDLE") && isincomingcall){
                if (Saveboolean.getbooleandata(context,"INCOMINGALL")) {
                    if(AppCheckServices.IsservicesRunning ) {
                        BasePatternActivity.remove();
                        Changepincode.remove();
                        // A broadcast context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start the home screen from here.
                        Intent i = new Intent();
                        i.setAction(android.content.Intent.ACTION_MAIN).addCategory(
                                Intent.CATEGORY_HOME).addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        isincomingcall = false;
                    }
                }
            }else if(state.equals("OFFHOOK")){
                // Answering the call drops the pending-lock mark, so the later IDLE does not jump
                // to home. It also resets AppCheckServices' tracked package and closes both lock
                // screens.
                isincomingcall = false;
                AppCheckServices.mPackageName_assi = "";
                BasePatternActivity.remove();
                Changepincode.remove();
            }
        }else if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            // Dialing "#*" + password opens the app while its launcher icon is hidden
            final String hidepass = "#*" + SavePasswordand_emailid.getPassword(context);
            // The comparison ignores case. The first branch covers a hidden icon; the second
            // covers the trial started from LauncherHide while the icon is still visible.
            if (phoneNumber.equalsIgnoreCase(hidepass) && Saveboolean.get_iconhideboolan(context)) {
                try {
                    if(isgo){
                        isgo = false;
                        // Clearing the result data of the ordered NEW_OUTGOING_CALL broadcast
                        // cancels the call, so the code is never actually dialled.
                        setResultData(null);
                        blockActivity(context.getPackageName(), context);
                    }

                } catch (Exception e) {
                    System.out.println("e" + e);
                }
            }else if(LauncherHide.trylauncherhide && phoneNumber.equalsIgnoreCase(hidepass)){
                try {
                    if(isgo){
                        isgo = false;
                        setResultData(null);
                        blockActivity(context.getPackageName(), context);
                    }
                }catch (Exception e){
                    System.out.println("e" + e);
                }
            }
        }
    }
    @SuppressLint("WrongConstant")
    private void blockActivity(String packageName, Context mContext) {
        // LOCKTYPE chooses the pattern screen when true and the PIN screen otherwise. HomeActivity
        // is started first, so the lock screen lands on top of it. Setting isforgotopen to true
        // marks this entry for LoginScreen.
        if (Saveboolean.getbooleandata(mContext,"LOCKTYPE")) {
            operapp(mContext);
            LoginScreen.isforgotopen=true;
            Intent intent = new Intent(mContext, SampleConfirmPatternActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(intent);
        } else {
            LoginScreen.isforgotopen=true;
            operapp(mContext);
            Intent intent = new Intent(mContext, Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(intent);
        }

    }
    @SuppressLint("WrongConstant")
    private void operapp(Context context){
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @SuppressLint("WrongConstant")
    private void CallLockScreen(String packageName, Context mContext) {
        if (Saveboolean.getbooleandata(mContext,"LOCKTYPE")) {
            LoginScreen.isforgotopen=false;
            Intent intent = new Intent(mContext, SampleConfirmPatternActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(intent);
        } else {
            LoginScreen.isforgotopen=false;
            Intent intent = new Intent(mContext, Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", packageName);
            mContext.startActivity(intent);
        }
    }
}
