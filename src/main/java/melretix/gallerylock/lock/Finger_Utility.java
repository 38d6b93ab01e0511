/*
 * Decides whether fingerprint unlock is usable on this device and reports it, either by showing or
 * hiding a fingerprint icon or by popping a dialog that explains why fingerprint is unavailable.
 * Both methods run the same checks in order: first reader hardware, then enrolled fingerprints.
 * icon_visibleinvisible also requires the stored FINGERPRINT setting. fingerprint_notifaction
 * records the outcome in the static ispoupshoe flag and shows a dialog only when fingerprint
 * cannot be used.
 */
package melretix.gallerylock.lock;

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

import melretix.gallerylock.R;
import melretix.gallerylock.settings.Saveboolean;

public class Finger_Utility {

    /**
     * True only after fingerprint_notifaction finds both a reader and at least one enrolled
     * fingerprint; false after it reports either problem. It keeps its last value between calls.
     */
    public static boolean ispoupshoe = false;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void icon_visibleinvisible(FingerprintManager manager, ImageView f_icon, Activity activity) {
        // The icon shows only if all three checks pass. Missing hardware or no enrolled
        // fingerprints hides it, whatever the saved setting says.
        if (!manager.isHardwareDetected()) {
            // Device doesn't support fingerprint authentication
            f_icon.setVisibility(View.INVISIBLE);
        } else if (!manager.hasEnrolledFingerprints()) {
            // User hasn't enrolled any fingerprints to authenticate with
            f_icon.setVisibility(View.INVISIBLE);
        } else {
            // The stored switch is read through Saveboolean under the key FINGERPRINT; even with
            // working hardware the icon stays hidden until this flag is true.
            if (Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
                f_icon.setVisibility(View.VISIBLE);
            } else {
                f_icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void fingerprint_notifaction(Activity activity) {

        String infobigtect = "";
        final CharSequence ok = activity.getResources().getString(R.string.ok);
        // FingerprintManager exists only from API 23, so on API 22 and below this branch always
        // reports that there is no reader.
        if (Build.VERSION.SDK_INT <= 22) {

            infobigtect = activity.getResources().getString(R.string.No_fingerprint_reader);
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("" + infobigtect).setCancelable(false).setPositiveButton(ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            final AlertDialog alert = builder.create();
            alert.show();
        } else {

            // Only the first failing check sets the message, so a device without a reader never
            // gets the not-enrolled text.
            FingerprintManager manager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            if (!manager.isHardwareDetected()) {
                infobigtect = activity.getResources().getString(R.string.No_fingerprint_reader);
                ispoupshoe = false;
            } else if (!manager.hasEnrolledFingerprints()) {
                infobigtect = activity.getResources().getString(R.string.fingerprint_not_added);
                ispoupshoe = false;
            } else {
                ispoupshoe = true;
            }
            // When fingerprint is usable nothing is shown; otherwise the single OK button just
            // cancels the non-cancelable dialog.
            if (!ispoupshoe) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("" + infobigtect).setCancelable(false).setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
