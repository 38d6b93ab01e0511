/*
 * Asks the user to grant usage access. Its button opens the system usage-access settings when the
 * permission is missing, then after a short delay starts SettingsLollipop and finishes the host
 * activity. Leaving the dialog with the back key also finishes the host activity.
 */
package melretix.gallerylock.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.lock.SettingsLollipop;

public class AssibilityServicsDilog extends Dialog implements
		android.view.View.OnClickListener,PreferenceManager.OnActivityResultListener {

	public Activity activity;
	public Dialog d;
	public TextView ratebutton;
	int width;
	RelativeLayout relativeLayout;
	/**
	 * Shared by all instances. It starts true and is only updated on API 21 and above, so on older
	 * devices the check always reports the permission as granted.
	 */
	static boolean granted =true;
	public AssibilityServicsDilog(Activity a) {
		super(a);
		activity = a;
		width=activity.getWindowManager().getDefaultDisplay().getWidth();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.assibilitydilog);
		ratebutton=(TextView) findViewById(R.id.textView3);
		ratebutton.setOnClickListener(this);
		relativeLayout=(RelativeLayout) findViewById(R.id.relativeLayout1);
		// On displays 480 px wide or narrower, the dialog's card gets 10 px side margins.
		if (width<=480) {
			RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) relativeLayout
					.getLayoutParams();
			relParams.leftMargin = 10;
			relParams.rightMargin = 10;
			relativeLayout.setLayoutParams(relParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView3:
			requestUsageStatsPermission();
			// SettingsLollipop opens 500 ms after the request, whether or not the settings screen
			// was launched.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					activity.startActivity(new Intent(activity, SettingsLollipop.class));
					activity.finish();
				}
			}, 500L);
			break;
		default:
			break;
		}

	}

	void requestUsageStatsPermission() {
		if (Build.VERSION.SDK_INT >= 21 && !hasUsageStatsPermission(activity)) {
			activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 121);
		}
	}
	@SuppressLint("WrongConstant") @SuppressWarnings("deprecation")
	public static boolean hasUsageStatsPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppOpsManager appOps = (AppOpsManager) context
					.getSystemService(Context.APP_OPS_SERVICE);
			// Only MODE_ALLOWED for this app's uid and package counts as granted; every other
			// mode, the default mode included, is treated as denied.
			int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
					android.os.Process.myUid(), context.getPackageName());
			granted = mode == AppOpsManager.MODE_ALLOWED;
		}
		return granted;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		activity.finish();
	}
	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
	System.out.println("1234=="+resultCode);
		dismiss();
		return false;
	}
	

	


}
