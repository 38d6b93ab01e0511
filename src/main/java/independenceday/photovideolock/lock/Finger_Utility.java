/*
 * Decides whether fingerprint unlocking can be offered on this device. One method shows or hides a
 * fingerprint icon based on three checks: the hardware, whether any print is enrolled, and the
 * saved "FINGERPRINT" preference. The other method explains in a one-button dialog why fingerprint
 * cannot be used. It also records the outcome in the static ispoupshoe flag, so callers can read
 * that flag after the call.
 */
package independenceday.photovideolock.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import independenceday.photovideolock.R;
import independenceday.photovideolock.settings.Saveboolean;

public class Finger_Utility {
	/**
	 * Written only by fingerprint_notifaction on API 23 and above: true when a reader exists and
	 * at least one print is enrolled, false otherwise; on API 22 and below it keeps its previous
	 * value.
	 */
	public static boolean ispoupshoe=false;

	@SuppressLint("WrongConstant")
	@RequiresApi(api = Build.VERSION_CODES.M)
	public void icon_visibleinvisible(FingerprintManager fingerprintManager, ImageView f_icon, Activity context){
		// Checks run in order hardware, enrollment, then the user preference, and the icon becomes
		// visible only when all three pass.
		if(!fingerprintManager.isHardwareDetected()){
			f_icon.setVisibility(View.INVISIBLE);
		}else if(!fingerprintManager.hasEnrolledFingerprints()){
			f_icon.setVisibility(View.INVISIBLE);
		}else {
			boolean isFinger=Saveboolean.getbooleandata(context, "FINGERPRINT");
			if(isFinger){
				f_icon.setVisibility(View.VISIBLE);
			}else
				f_icon.setVisibility(View.INVISIBLE);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	public void fingerprint_notifaction(final Activity context){
		AlertDialog.Builder builder;
		String infobigtect="";
		CharSequence ok=context.getResources().getString(R.string.ok);
		// API 22 and below have no fingerprint service, so the "no reader" message is shown
		// without querying anything.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
			infobigtect=context.getResources().getString(R.string.No_fingerprint_reader);

			builder = new AlertDialog.Builder(context);
			builder.setMessage(""+infobigtect)
					.setCancelable(false)
					.setPositiveButton(ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, final int id) {
							dialog.cancel();

						}
					});

			final AlertDialog alert = builder.create();
			alert.show();
		}

		else {
			FingerprintManager fingerprintManager= (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
			if(!fingerprintManager.isHardwareDetected()){
				infobigtect=context.getResources().getString(R.string.No_fingerprint_reader);
				ispoupshoe=false;
			}else {
				if(!fingerprintManager.hasEnrolledFingerprints()){
					infobigtect=context.getResources().getString(R.string.fingerprint_not_added);
					ispoupshoe=false;
				}else
					ispoupshoe=true;
			}

			// A dialog appears only when fingerprint is unusable; when it is usable nothing is
			// shown and the caller learns the result from ispoupshoe.
			if(!ispoupshoe){
				builder = new AlertDialog.Builder(context);
				builder.setMessage(""+infobigtect)
						.setCancelable(false)
						.setPositiveButton(ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, final int id) {
								dialog.cancel();

							}
						});

				final AlertDialog alert = builder.create();
				alert.show();
			}
		}

	}
}
