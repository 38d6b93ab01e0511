/*
 * Builds the home menu fragment: eight tiles that each open another screen, six counters of
 * images, videos and apps refreshed on every resume, a pop-up menu of rate, like, contact and
 * share actions, and an occasional rating dialog. onCreateView inflates the layout and then wires
 * the tiles, the pop-up menu and the counter helper in that order, so onResume can rely on the
 * counter views and helper already existing. The pop-up's open state is read from popView's
 * visibility and mirrored in the shared HomeActivity action view, which btnClickMore and
 * closePopView switch between a more and a close action. Preference flags stored through
 * Saveboolean decide whether the red dot blinks and whether the rating counter advances.
 */
package independenceday.photovideolock.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnenia.applock.ui.widget.actionview.CloseAction;
import com.velnenia.applock.ui.widget.actionview.MoreAction;
import com.velnenia.applock.ui.widget.actionview.PopListener;

import independenceday.photovideolock.All_image_video_number;
import independenceday.photovideolock.R;
import independenceday.photovideolock.RecyleviewActivityMain;
import independenceday.photovideolock.activity.HomeActivity;
import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.activity.PhotoListActivity;
import independenceday.photovideolock.photo.TabbarActivityMain;
import independenceday.photovideolock.settings.LauncherHide;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Settings;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.subfile.Rate_Share_Moreapps;
import independenceday.photovideolock.unlock.UnlockedApplication;

import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.RatePoup;

public class MenuScreen extends Fragment {
	/**
	 * Set in onCreateView to the instance that last built its view, giving other classes static
	 * access to this fragment; nothing here ever clears it.
	 */
	public static MenuScreen menuScreen;
	RelativeLayout uperlayout;
	View rootView;
	/**
	 * Assigned in Buttonclick_six and filled by onResume, so they stay null until onCreateView has
	 * run.
	 */
	TextView tapps, NumberofApp, numberoflockapp, numberofimage,
			numberoflockimage, numberofvideo, numberoflockvideo;
	/**
	 * Created in onCreateView and used by onResume to write the six counters.
	 */
	All_image_video_number all_image_video_number;

	RelativeLayout nativeaddrelativelayout_long;
	View includedLayout;

	@SuppressLint("WrongConstant")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.firstscreen, container, false);
		menuScreen = this;

		// Runs only after rootView is inflated, since both wiring methods look up their views
		// inside it.
		Buttonclick_six();

		set_uperoptionMenu();

		all_image_video_number = new All_image_video_number(getActivity());

		// The rating counter advances only while the DILOG flag is false; a NameNotFoundException
		// from Ratedilog is swallowed so the view is still returned.
		if (!Saveboolean.getbooleandata(getActivity(), "DILOG")) {
			try {
				Ratedilog();
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		// When RATE_DILOG is set, DILOG is written back to false, so the rating check above runs
		// again on the next creation of the view.
		if (Saveboolean.getbooleandata(getActivity(), "RATE_DILOG")) {

			Saveboolean.savebooleandata(getActivity(), "DILOG", false);
		}
		return rootView;
	}

	/**
	 * Wires the eight tiles and styles the labels; it also assigns the counter fields that
	 * onResume later fills.
	 */
	@SuppressLint("WrongConstant")
	private void Buttonclick_six() {
		RelativeLayout c1 = (RelativeLayout) rootView.findViewById(R.id.c1);
		RelativeLayout c2 = (RelativeLayout) rootView.findViewById(R.id.c2);
		RelativeLayout c3 = (RelativeLayout) rootView.findViewById(R.id.c3);
		RelativeLayout c4 = (RelativeLayout) rootView.findViewById(R.id.c4);
		RelativeLayout c5 = (RelativeLayout) rootView.findViewById(R.id.c5);
		RelativeLayout c6 = (RelativeLayout) rootView.findViewById(R.id.c6);
		RelativeLayout c7 = (RelativeLayout) rootView.findViewById(R.id.c7);
		RelativeLayout c8 = (RelativeLayout) rootView.findViewById(R.id.c8);
		// Final so the c3 handler can hide it; it blinks only while the SELFE flag is true.
		final ImageView redot_inductor = (ImageView) rootView.findViewById(R.id.reddoticon);
		if (Saveboolean.getbooleandata(getActivity(), "SELFE")) {
			Animation animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
			redot_inductor.setVisibility(View.VISIBLE);
			redot_inductor.startAnimation(animFadein);
		}else{
			redot_inductor.setVisibility(View.INVISIBLE);
		}
		
		
		// c1 to c8 each start a different activity with the same flags and push-down transition;
		// only c3 also clears the red dot, and c7 schedules its timer from a posted runnable.
		c1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each tile opens its screen 50 ms after the tap. TimerTask runs on a background
				// thread, so the work is posted back to the UI thread; the timer is cancelled once
				// fired and nothing runs if the fragment was detached meanwhile.
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;

								Intent intent = new Intent(getActivity(),
										Installapplication.class);
								// CLEAR_TOP closes any activities above an existing instance of
								// the target in the task instead of stacking a second copy;
								// NO_ANIMATION asks the system to skip its default transition.
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								// overridePendingTransition takes effect only when called right
								// after startActivity, so it must stay directly after the launch.
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);
								

							}
						});
					}
				}, 50);

			}
		});
		c2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								Intent intent = new Intent(getActivity(),
										TabbarActivityMain.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);
							}
						});
					}
				}, 50);

			}
		});

		c3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								// Opening this tile clears the SELFE flag and stops the blink, so
								// the dot stays hidden on later creations of the view until the
								// flag is set again.
								Saveboolean.savebooleandata(getActivity(), "SELFE", false);
								redot_inductor.setVisibility(View.INVISIBLE);
								redot_inductor.clearAnimation();

								Intent intent = new Intent(getActivity(),
										PhotoListActivity.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);

							}
						});
					}
				}, 50);


			}
		});

		c4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								Intent intent = new Intent(getActivity(),
										Theamemain.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);
							}
						});
					}
				}, 50);

			}
		});
		c5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								Intent intent = new Intent(getActivity(),
										LauncherHide.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);
		 
							}
						});
					}
				}, 50);

			}
		});
		c6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								Intent intent = new Intent(getActivity(),
										UnlockedApplication.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);
		 
							}
						});
					}
				}, 50);

			}
		});
		c7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// onClick already runs on the UI thread, where runOnUiThread executes the runnable
				// immediately, so this tile ends up with the same 50 ms delay as the others.
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						final Timer buttonTimer = new Timer();
						buttonTimer.schedule(new TimerTask() {

							@Override
							public void run() {
								buttonTimer.cancel();
								final Activity activity = getActivity();
								if (activity == null) return;
								activity.runOnUiThread(new Runnable() {

									@Override
									public void run() {
										if (getActivity() == null) return;
										Intent intent = new Intent(
												getActivity(),
												RecyleviewActivityMain.class);
										intent.addFlags(
												Intent.FLAG_ACTIVITY_CLEAR_TOP);
										intent.addFlags(
												Intent.FLAG_ACTIVITY_NO_ANIMATION);
										startActivity(intent);
										HomeActivity.showAdmobInterstitial();
										getActivity()
												.overridePendingTransition(
														R.anim.push_down_in,
														R.anim.push_down_out);

									}
								});
							}
						}, 50);
					}
				});

			}
		});
		c8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Timer buttonTimer = new Timer();
				buttonTimer.schedule(new TimerTask() {

					@Override
					public void run() {

						buttonTimer.cancel();
						final Activity activity = getActivity();
						if (activity == null) return;
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (getActivity() == null) return;
								Intent intent = new Intent(getActivity(),
										Settings.class);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.addFlags(
										Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(intent);
								HomeActivity.showAdmobInterstitial();
								getActivity()
										.overridePendingTransition(
												R.anim.push_down_in,
												R.anim.push_down_out);

							}
						});
					}
				}, 50);

			}

		});

		// The six counter views are kept in fields for onResume; the other labels are local and
		// only restyled.
		TextView t1 = (TextView) rootView.findViewById(R.id.aplockText);
		TextView t2 = (TextView) rootView.findViewById(R.id.vaultText);
		TextView t3 = (TextView) rootView.findViewById(R.id.SettingText);
		TextView t4 = (TextView) rootView.findViewById(R.id.breakinalertText);
		TextView t5 = (TextView) rootView.findViewById(R.id.themeText);
		TextView t6 = (TextView) rootView.findViewById(R.id.iconhideText);
		TextView t7 = (TextView) rootView.findViewById(R.id.abouttext);
		TextView t8 = (TextView) rootView.findViewById(R.id.allappsText);
		tapps = (TextView) rootView.findViewById(R.id.appstext);
		NumberofApp = (TextView) rootView.findViewById(R.id.NumberofApp);
		numberoflockapp = (TextView) rootView.findViewById(R.id.numberoflockapp);
		TextView timage = (TextView) rootView.findViewById(R.id.imageText);
		numberofimage = (TextView) rootView.findViewById(R.id.numberofimage);
		numberoflockimage = (TextView) rootView.findViewById(R.id.numberoflockimage);
		TextView tvideo = (TextView) rootView.findViewById(R.id.videotext);
		numberofvideo = (TextView) rootView.findViewById(R.id.nuberofvideo);
		numberoflockvideo = (TextView) rootView.findViewById(R.id.numberofvideolock);

		// The font is loaded once from assets and shared by all 17 label and counter views below.
		Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aqa.otf");
		t1.setTypeface(myTypeface);
		t2.setTypeface(myTypeface);
		t3.setTypeface(myTypeface);
		t4.setTypeface(myTypeface);
		t5.setTypeface(myTypeface);
		t6.setTypeface(myTypeface);
		t7.setTypeface(myTypeface);
		t8.setTypeface(myTypeface);
		tapps.setTypeface(myTypeface);
		NumberofApp.setTypeface(myTypeface);
		numberoflockapp.setTypeface(myTypeface);
		timage.setTypeface(myTypeface);
		numberofimage.setTypeface(myTypeface);
		numberoflockimage.setTypeface(myTypeface);
		tvideo.setTypeface(myTypeface);
		numberofvideo.setTypeface(myTypeface);
		numberoflockvideo.setTypeface(myTypeface);

	}

	float alpha = 0.3f;
	long duration = 300;
	long durationS = 160;
	/**
	 * The pop-up panel; its visibility is the only open or closed state that btnClickMore and
	 * closePopView consult.
	 */
	private View popView;
	/**
	 * Overlay behind the pop-up, shown when btnClickMore opens the menu and hidden by
	 * closePopView; a tap on it closes the menu.
	 */
	private View pop_background;
	private ScaleAnimation pop_out;
	private ScaleAnimation pop_in;
	private RelativeLayout ll;

	@SuppressLint("WrongConstant")
	public void set_uperoptionMenu() {

		// All pop-up views are looked up inside the included poupmenulayout rather than directly
		// in rootView.
		View test1View = rootView.findViewById(R.id.poupmenulayout);

		popView = test1View.findViewById(R.id.layout_pop);
		AccelerateInterpolator accInterpolator = new AccelerateInterpolator();

		// Both animations scale around the panel's top-right corner (pivot at 1.0 of its width and
		// 0.0 of its height), so it shrinks into and grows out of that corner; pop_out goes from
		// full size to zero, pop_in the reverse.
		pop_out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);
		pop_in = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f);

		// Both run for durationS, 160 ms, speeding up toward the end; the PopListener flag is 1
		// for the closing animation and 0 for the opening one.
		pop_out.setDuration(durationS);
		pop_out.setInterpolator(accInterpolator);
		pop_out.setAnimationListener(new PopListener(this.popView, 1));
		pop_in.setDuration(durationS);
		pop_in.setInterpolator(accInterpolator);
		pop_in.setAnimationListener(new PopListener(this.popView, 0));

		pop_background = test1View.findViewById(R.id.pop_background);
		pop_background.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closePopView();
			}
		});
		// Starts hidden so the overlay catches no taps until the menu is first opened.
		pop_background.setVisibility(View.INVISIBLE);

		RelativeLayout rate = (RelativeLayout) test1View
				.findViewById(R.id.rately);
		RelativeLayout likeus = (RelativeLayout) test1View
				.findViewById(R.id.likelay);
		RelativeLayout contaus = (RelativeLayout) test1View
				.findViewById(R.id.contusly);
		RelativeLayout shareapp = (RelativeLayout) test1View
				.findViewById(R.id.sharely);

		// Every menu action closes the pop-up after running its own call.
		shareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.shareapp(getActivity());
				closePopView();
			}
		});

		rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.reteapp(getActivity());
				closePopView();
			}
		});

		likeus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The like action runs only when the network check returns true; the pop-up closes
				// either way.
				if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), true)) {
					Rate_Share_Moreapps.fblike(getActivity());
				}
				closePopView();
			}
		});

		contaus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Rate_Share_Moreapps.feedback(getActivity());
				closePopView();
			}
		});
	}

	@SuppressLint("WrongConstant")
	public void closePopView() {
		// Does nothing when the panel is not visible, so repeated calls, such as one from each
		// menu action, are no-ops; otherwise it switches the shared action view back to the more
		// action before playing the exit animation.
		if (popView.getVisibility() == View.VISIBLE) {
			HomeActivity.homeActivity.actionView.setAction(new MoreAction(), 1);
			// clearAnimation cancels a pop_in that may still be running so pop_out starts fresh.
			popView.clearAnimation();
			popView.startAnimation(pop_out);

			pop_background.setVisibility(View.INVISIBLE);

		}
	}

	@SuppressLint("WrongConstant")
	public void btnClickMore() {
		// Toggles the menu: a visible panel is closed, otherwise the action view shows the close
		// action, pop_in plays and the overlay appears; neither branch sets popView's visibility
		// directly.
		if (popView.getVisibility() == View.VISIBLE) {
			closePopView();
		} else {

			HomeActivity.homeActivity.actionView.setAction(
					new CloseAction(), 1);
			popView.clearAnimation();
			popView.startAnimation(pop_in);

			pop_background.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		// Refreshes all six counters every time the fragment resumes, so values update after
		// returning from the screens the tiles open; the views and helper come from onCreateView,
		// which runs before onResume.
		all_image_video_number.set_all_info(numberofimage,
				numberoflockimage, numberofvideo, numberoflockvideo,
				numberoflockapp, NumberofApp);
		super.onResume();
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which yields false, as does
		// a network that is neither connected nor connecting.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private void Ratedilog() throws PackageManager.NameNotFoundException {
		// Shows the dialog only when the stored count is exactly 1, then advances the count: 0
		// becomes 1, while 1 becomes 2, which is above 1 and so is reset to 0. The dialog
		// therefore appears on every second call, and any stored value of 1 or more resets to 0.
		if (Saveboolean.get_rate_count(getActivity()) == 1) {

			final RatePoup onbackpress_Add;
			onbackpress_Add = new RatePoup(getActivity());
			// requestFeature must come before show, which builds the dialog's content; calling it
			// afterwards throws.
			onbackpress_Add.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			onbackpress_Add.show();
			// A fully transparent window background leaves only the dialog's own layout visible,
			// without the default window frame.
			onbackpress_Add.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.parseColor("#00000000")));

		}
		int s = Saveboolean.get_rate_count(getActivity()) + 1;

		if (s > 1) {
			Saveboolean.Save_rate_Count(getActivity(), 0);
		} else {
			Saveboolean.Save_rate_Count(getActivity(), s);
		}
	}

}
