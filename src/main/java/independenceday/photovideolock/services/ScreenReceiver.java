/*
 * Reacts to the screen turning off and on. On screen off it updates the saved
 * relock-until-screen-off setting and stops AppCheckServices.appChecker. On screen on it restarts
 * the checker, clears the let-through package so locked apps are checked again, and may open the
 * charging screen.
 */
package independenceday.photovideolock.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import independenceday.photovideolock.Receiver.BatterReceiver;
import independenceday.photovideolock.charging.CommonActivity;
import independenceday.photovideolock.settings.Saveboolean;

public class ScreenReceiver extends BroadcastReceiver {
	
	Saveboolean saveboolean;
	@SuppressLint("WrongConstant")
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			// When until-screen-off is not already set, a stored relock timer of 518400000 is
			// replaced by 0 with the flag set true; any other timer sets it false.
			if (!Saveboolean.get_untilscreenoff(context))
			{
				saveboolean=new Saveboolean();
				if (saveboolean.get_relocktimer(context)==518400000) {
					Saveboolean.save_relocktimer(context,0);
					Saveboolean.saveuntilscreenoff(context,true);
				}else {
					Saveboolean.saveuntilscreenoff(context,false);	
				}
				
			}
			if (AppCheckServices.appChecker!=null)
			AppCheckServices.appChecker.stop();
			System.out.println("AccessibilityEvent=stop");
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			System.out.println("AccessibilityEvent=Start");
			// Restarts monitoring and clears mPackageName_assi, so the first app seen after screen
			// on is not let through by an earlier match.
			if (AppCheckServices.appChecker!=null) {
				AppCheckServices.appChecker.start(context);
				AppCheckServices.mPackageName_assi="";
			}
			
			saveboolean=new Saveboolean();
			// Opens CommonActivity only when charging, the call flag and the saved
			// "CHARGINGTIMEING" option all hold; clearing isactivitycall first keeps it from
			// opening again until BatterReceiver sets that flag back.
			if (BatterReceiver.ischarged && BatterReceiver.isactivitycall&&Saveboolean.getbooleandata(context,"CHARGINGTIMEING")) {
				BatterReceiver.isactivitycall=false;
				Intent in = new Intent(context,CommonActivity.class);
				// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
				// activity.
				in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(in);
			}
		}

	}
}
