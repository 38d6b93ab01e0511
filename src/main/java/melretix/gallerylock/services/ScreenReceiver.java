/*
 * Reacts to the screen turning off and on. On screen-off it may update the until-screen-off relock
 * flag and stops the shared AppCheckServices checker. On screen-on it restarts that checker and,
 * when the charging conditions hold, opens CommonActivity.
 */
package melretix.gallerylock.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import melretix.gallerylock.Receiver.BatterReceiver;
import melretix.gallerylock.charging.CommonActivity;
import melretix.gallerylock.settings.Saveboolean;

public class ScreenReceiver extends BroadcastReceiver {
	Saveboolean saveboolean;

	@SuppressLint("WrongConstant")
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			// The relock timer is read only while the until-screen-off flag is false. If the timer
			// holds exactly 518400000, it is reset to 0 and the flag is set; any other value keeps
			// the flag off.
			if (!Saveboolean.get_untilscreenoff(context)) {
				saveboolean = new Saveboolean();
				if (saveboolean.get_relocktimer(context) == 518400000) {
					Saveboolean.save_relocktimer(context, 0);
					Saveboolean.saveuntilscreenoff(context, true);
				} else {
					Saveboolean.saveuntilscreenoff(context, false);
				}

			}

			if (AppCheckServices.appChecker != null) {
				AppCheckServices.appChecker.stop();
			}
			System.out.println("AccessibilityEvent=stop");

		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {

			System.out.println("AccessibilityEvent=Start");
			if (AppCheckServices.appChecker != null) {
				AppCheckServices.appChecker.start(context);
				AppCheckServices.mPackageName_assi = "";
			}

			saveboolean = new Saveboolean();

			if (BatterReceiver.ischarged && BatterReceiver.isactivitycall) {
				if (Saveboolean.getbooleandata(context, "CHARGINGTIMEING")) {
					// Clearing isactivitycall first stops later screen-on events from opening the
					// activity again until that flag is set elsewhere. NEW_TASK is needed because
					// a receiver's context is not an Activity.
					BatterReceiver.isactivitycall = false;
					Intent the_intent = new Intent(context, CommonActivity.class);
					the_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(the_intent);
				}
			}

		}
	}

}
