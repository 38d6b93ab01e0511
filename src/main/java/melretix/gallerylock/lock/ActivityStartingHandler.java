/*
 * Decides what happens when another app's activity starts and keeps a timed allow list of packages
 * that passed the lock. A broadcast receiver, registered in the constructor, adds
 * DataBaseAdapter.pakagename to tempAllowedPackages and schedules its removal after the relock
 * timer, or pushes that removal back if the package is already listed. onActivityStarting opens
 * the pattern or PIN screen unless the timer is positive and the package is still allowed. The
 * static map is shared by all instances, and the Handler runs removals on the thread that built
 * the handler.
 */
package melretix.gallerylock.lock;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.login.LoginScreen;
import melretix.gallerylock.pattern.SampleConfirmPatternActivity;
import melretix.gallerylock.settings.Saveboolean;

import java.util.Hashtable;
import java.util.List;

public class ActivityStartingHandler implements ActivityStartingListener {

	private ActivityManager mAm;
	@SuppressLint("WrongConstant")
	private Context mContext;
	/**
	 * Allowed packages mapped to their pending removal Runnable, kept so the same Runnable can be
	 * cancelled and posted again.
	 */
	public static Hashtable<String, Runnable> tempAllowedPackages = new Hashtable<String, Runnable>();
	/**
	 * Created with no arguments, so it posts to the Looper of the constructing thread.
	 */
	private Handler handler = new Handler();
	Saveboolean saveboolean = new Saveboolean();
	private String lockScreenPatternActivityName;
	private String lockScreenActivityName;

	@SuppressLint("WrongConstant")
	public ActivityStartingHandler(Context context) {
		mContext = context;
		mAm = (ActivityManager)mContext.getSystemService(context.ACTIVITY_SERVICE);
		BroadcastReceiver applicationPassedTestReciever = new BroadcastReceiver() {
			@Override
			@SuppressLint("WrongConstant")
			public void onReceive(Context context, Intent intent) {
				final String packagename = DataBaseAdapter.pakagename;
			System.out.println("passsetpackagename+="+packagename);
				// A timer of zero or less adds nothing, so every start stays locked.
				if (saveboolean. get_relocktimer(mContext) > 0) {
					if (tempAllowedPackages.containsKey(packagename)) {
						Log.d("Detector", "Extending timeout for: "+packagename);
						Runnable rfr;
						rfr = tempAllowedPackages.get(packagename);
						// Cancelling before posting again restarts the full timeout rather than
						// adding a second removal.
						handler.removeCallbacks(rfr);
						handler.postDelayed(rfr, saveboolean.get_relocktimer(mContext));
						// Duration 0 equals Toast.LENGTH_SHORT.
						Toast.makeText(mContext,packagename,0).show();

					} else {
						Runnable rfr = new RemoveFromTempRunnable(
								packagename);
						tempAllowedPackages.put(packagename, rfr);

						handler.postDelayed(rfr, saveboolean.get_relocktimer(mContext));
					}
				}
			}
		};
		// Only this app may report a passed lock, so other apps cannot add to the allow list.
		IntentFilter filter = new IntentFilter("com.echessa.designdemo.applicationpassedtest");
		// From API 33 the flag keeps the receiver unexported; earlier, the broadcaster must hold
		// the named permission, and the null scheduler runs onReceive on the main thread.
		if (Build.VERSION.SDK_INT >= 33) {
			context.registerReceiver(applicationPassedTestReciever, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(applicationPassedTestReciever, filter,
					context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
		//assign lockscreen Activity.
		this.lockScreenPatternActivityName = ".LockPatternActivity";
		this.lockScreenActivityName =".LockScreenActivity" ;


	}

	/**
	 * Above Lollipop takes the first running app process name; otherwise the top activity of the
	 * first running task, or null when there is none.
	 */
	private String getRunningPackage()
	{
		String packageName;
		// Fetch Package after Lollipop
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP) {

			packageName= mAm.getRunningAppProcesses().get(0).processName ;
		}
		// Fetch Package on Lollipop and before
		else
			{
			List<ActivityManager.RunningTaskInfo> taskInfo = mAm.getRunningTasks(1);
			if (taskInfo.size() < 1)
				return (null);
			packageName= taskInfo.get(0).topActivity.getPackageName();

		}

		return packageName;
	}

	@Override
	public void onActivityStarting(String packageName, String activityName) {
		// With no relock timer every start is blocked; otherwise only packages missing from the
		// allow list are blocked.
		if (saveboolean.get_relocktimer(mContext) <= 0) {
			blockActivity(packageName, activityName);
		} else {
			if (tempAllowedPackages.containsKey(packageName)) {
				// This return skips the until-screen-off reset below, so the reset happens only
				// after a block.
				return;
			} else {
				blockActivity(packageName, activityName);
			}
		}
		if (saveboolean.get_untilscreenoff(mContext)) {
			tempAllowedPackages.clear();
			saveboolean.saveuntilscreenoff(mContext, false);
			// Clears the allow list once and stores 518400000 ms, six days, as the relock delay.
			saveboolean.save_relocktimer(mContext,518400000);
		}
	}

	@SuppressLint("WrongConstant")
	private void blockActivity(String packageName, String activityName) {
		// A true LOCKTYPE selects the pattern screen; false or unset falls to the PIN screen.
		boolean b = Saveboolean.getbooleandata(mContext, "LOCKTYPE");
		if (b) {

			LoginScreen.isforgotopen=false;
			Intent lockIntent = new Intent(mContext, SampleConfirmPatternActivity.class);
			// NEW_TASK is required because mContext may not be an Activity.
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			// The extra carries the static DataBaseAdapter.pakagename, not the packageName
			// parameter.
			lockIntent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
			mContext.startActivity(lockIntent);
		} else {
			LoginScreen.isforgotopen=false;
			Intent lockIntent = new Intent(mContext, Changepincode.class);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			lockIntent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
			System.out.println("AccessibilityEvent=go2");
			mContext.startActivity(lockIntent);
			System.out.println("AccessibilityEvent=go3");
		}
	}
	/**
	 * Reads a long from the shared preferences file used by saveRelocktime_Diff, returning 0 when
	 * the key is absent.
	 */
	public static Long get_Relocktime_Diff(Context con, String Key) {
		final SharedPreferences shared_Data = con.getSharedPreferences("SplashScreen_sportGuru", 0);
		return (shared_Data.getLong(Key, (long) 0));
	}
	public void saveRelocktime_Diff(String key, Long Value) {
		SharedPreferences.Editor editor = mContext.getSharedPreferences("SplashScreen_sportGuru", 0).edit();
		editor.putLong(key, Value);
		editor.apply();
		editor.commit();
	}



	/**
	 * Posted once per allowed package; when it runs, the package leaves the allow list and its
	 * next start is blocked again.
	 */
	private class RemoveFromTempRunnable implements Runnable {
		private String mPackageName;

		public RemoveFromTempRunnable(String pname) {
			mPackageName = pname;
		}
		@Override
		public void run() {
			Log.d("Detector", "Lock timeout Expires: " + mPackageName);
			tempAllowedPackages.size();
			tempAllowedPackages.remove(mPackageName);

		}
	}
 }
