/*
 * Drives a ten-key PIN pad on a lock screen and checks the code against the saved password as each
 * digit arrives. allbuttonclick stores the views and activity, then gives every digit image and
 * its text label a listener. Each listener puts one digit in the field and calls passwordcode,
 * which appends it to the static buffer passset_offscreen. When the buffer equals the saved
 * password, ignoring case, the code broadcasts a pass intent and finishes the activity. When the
 * buffer reaches or passes the saved length without a match, the field shakes, digit taps are
 * blocked until the shake ends, and the failure counts toward an intruder photo.
 */
package melretix.gallerylock.lock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import melretix.gallerylock.R;
import melretix.gallerylock.activity.HomeActivity;
import melretix.gallerylock.database.DataBaseAdapter;
import melretix.gallerylock.login.SavePasswordand_emailid;
import melretix.gallerylock.security.TakePicture;
import melretix.gallerylock.services.AppCheckServices;
import melretix.gallerylock.settings.Saveboolean;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ShakeAnimation;

public class Buttonclick {
	/**
	 * Set only by allbuttonclick, and read by vibration, lock, takeselfefromcamera and
	 * hinttext_visible, so allbuttonclick must run before any tap is handled.
	 */
	Activity context;
	EditText pinEditText;
	/**
	 * passset_offscreen holds the digits typed so far. Because it is static it outlives a single
	 * lock screen. It is emptied only on a match, at the end of a mismatch shake, or by
	 * backspacing.
	 */
	public static String passset = "", passset_offscreen = "";
	/**
	 * Action of the broadcast sent on a correct PIN. It carries the locked package name under
	 * EXTRA_PACKAGE_NAME.
	 */
	public static final String ACTION_APPLICATION_PASSED = "com.echessa.designdemo.applicationpassedtest";
	public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
	public static final String BlockedPackageName = "locked package name";
	public static final String BlockedActivityName = "locked activity name";
	String activityuNmae = "";
	/**
	 * Failed attempts counted toward the intruder photo. allbuttonclick resets it to zero.
	 */
	int incorrectAttwmpt = 0;
	/**
	 * False while the mismatch shake plays. Every digit listener checks it and drops taps until
	 * the animation listener sets it back to true.
	 */
	boolean isclick = true;
	TextView hinttextview;

	/**
	 * Every digit image and label gets a listener of the same shape. Only the digit it feeds in
	 * differs, and each label reads the tag of its matching image, so image and label always
	 * agree.
	 */
	public void allbuttonclick(final ImageView digitButton0, final ImageView digitButton1, final ImageView digitButton2, final ImageView digitButton3, final ImageView digitButton4, ImageView digitButton5,
			ImageView digitButton6, final ImageView digitButton7, final ImageView digitButton8, final ImageView digitButton9, ImageView digitClear, final EditText pinEditText,
			final Activity context, String activityName, final TextView attempt_text_inlockscreen, final TextView hinttextview, TextView digitTextLabel0, TextView digitTextLabel1, TextView digitTextLabel2,
			TextView digitTextLabel3, TextView digitTextLabel4, TextView digitTextLabel5, TextView digitTextLabel6, TextView digitTextLabel7, TextView digitTextLabel8, TextView digitTextLabel9) {
		this.hinttextview = hinttextview;
		this.pinEditText = pinEditText;
		this.context = context;
		this.activityuNmae = activityName;
		// Each new setup starts the failure count from zero, whatever the static buffer still
		// holds.
		incorrectAttwmpt = 0;

		// The typed code is drawn with a font loaded from the app's assets.
		pinEditText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/naz.otf"));
		digitButton0.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				// Taps that arrive while a mismatch shake is running are ignored here.
				if (isclick) {
					// The raw 0 is View.VISIBLE, and the WrongConstant suppression silences the
					// lint check on that literal.
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					// Only digit 0 clears the field's compound drawables before writing.
					pinEditText.setCompoundDrawables(null, null, null, null);
					// The field briefly holds just this digit, so getText hands passwordcode the
					// single character. passwordcode then overwrites the field with the whole
					// buffer.
					pinEditText.setText(digitButton0.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					// Runs after passwordcode, so it sees the updated buffer. The hint stays
					// hidden while digits are pending and shows again after a match, which empties
					// the buffer.
					hinttext_visible(hinttextview, false);
				}
			}
		});
		// Uses digitButton0's tag, so the label enters the same digit as the image.
		digitTextLabel0.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setCompoundDrawables(null, null, null, null);
					pinEditText.setText(digitButton0.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton1.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel1.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton1.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton2.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel2.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton2.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton3.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel3.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton3.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton4.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton4.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel4.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton4.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton5.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					// Digit 5 enters a literal "5" instead of reading a view tag. The digit 6
					// listeners do the same.
					pinEditText.setText("5");
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel5.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText("5");
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton6.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText("6");
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel6.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText("6");
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton7.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton7.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel7.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton7.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton8.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton8.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel8.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton8.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitButton9.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton9.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		digitTextLabel9.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				if (isclick) {
					pinEditText.setVisibility(0);
					attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
					vibration();
					pinEditText.setText(digitButton9.getTag().toString());
					passwordcode(pinEditText.getText().toString(), context);
					hinttext_visible(hinttextview, false);
				}
			}
		});
		// Unlike the digit keys, the clear key does not check isclick.
		digitClear.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				pinEditText.setVisibility(0);
				attempt_text_inlockscreen.setVisibility(View.INVISIBLE);
				vibration();

				// remove the last entered digit
				if (pinEditText.length() > 0) {
					// Drops the last character of the field, then copies the field back into the
					// buffer so both hold the same code. An empty field leaves the buffer alone.
					pinEditText.getText().delete((pinEditText.length() - 1), pinEditText.length());
					passset_offscreen = pinEditText.getText().toString();

				}
				hinttext_visible(hinttextview, false);
			}
		});
	}

	/**
	 * Appends pos to the buffer and chooses one of three outcomes. The length-over check runs
	 * before the equality check. With a saved "1234", the taps 1, 2, 3 give "123", which is
	 * shorter, so nothing happens. A fourth tap of 4 gives "1234", which matches and unlocks. A
	 * fourth tap of 5 gives "1235", which has equal length but no match, so the field shakes.
	 */
	public void passwordcode(String pos, Activity context) {
		AnimationUtils.loadAnimation(context, R.anim.shake);
		// The saved password is read again for each digit, so a change to it applies from the next
		// tap.
		String usersavepass = SavePasswordand_emailid.getPassword(context);
		passset_offscreen += pos;
		pinEditText.setText(passset_offscreen);

		if (passset_offscreen.length() > usersavepass.length()) {
			isclick = false;
			pinEditText.setText(passset_offscreen);

			// One shake lasting 150 ms. Its listener empties the buffer and the field, re-enables
			// taps, and shows the hint with the wrong-password text, since the buffer is empty by
			// then.
			new ShakeAnimation(pinEditText).setNumOfShakes(1).setDuration(150L)
					.setListener(new AnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							isclick = true;
							pinEditText.clearAnimation();
							passset_offscreen = "";
							pinEditText.setText("");
							hinttext_visible(hinttextview, true);

						}
					}).animate();
			// The failure is counted at once, not when the shake ends.
			takeselfefromcamera();
		} else if (passset_offscreen.equalsIgnoreCase(usersavepass)) {
			// setPackage limits delivery of the pass broadcast to receivers in this app.
			context.sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED)
					.setPackage(context.getPackageName())
					.putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));

			System.out.println("sfvsjdvc" + AppCheckServices.openscreen);
			pinEditText.setText("");
			passset_offscreen = "";
			AppCheckServices.openscreen = true;
			// lock reads the activity's starting intent, so it must run before finish.
			lock();
			context.finish();
			Changepincode.remove();
			hinttext_visible(hinttextview, false);
		} else if (passset_offscreen.length() == usersavepass.length()) {
			isclick = false;
			// Shows the full wrong code while the shake plays. The listener below clears it when
			// the animation ends.
			pinEditText.setText(passset_offscreen);
			new ShakeAnimation(pinEditText).setNumOfShakes(1).setDuration(150L)
					.setListener(new AnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							isclick = true;
							pinEditText.clearAnimation();
							passset_offscreen = "";
							pinEditText.setText("");
							hinttext_visible(hinttextview, true);

						}
					}).animate();
			takeselfefromcamera();
		}
	}

	@SuppressLint("WrongConstant")
	private void lock() {
		// Requires the starting intent to carry a PAKAGENAME string extra. Only when it names this
		// app does HomeActivity open; otherwise the caller's finish alone closes the lock screen.
		if (context.getIntent().getExtras().getString("PAKAGENAME")
				.equalsIgnoreCase(context.getPackageName())) {
			Intent intent = new Intent(context, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the
			// activities above it are removed.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
			Changepincode.showAdmobInterstitial();

		}
	}

	@SuppressLint("WrongConstant")
	private void vibration() {
		// Vibrates for 40 ms per key, but only when the VIBRATION_ON_OFF setting is on.
		if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
			Vibrator vvibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
			vvibrator.vibrate(40);
		}
	}

	/**
	 * Counts a failure only when the INTRUDERSELFE setting is on. A photo is taken once the count
	 * exceeds the stored limit. With a limit of 2, the third failure triggers it.
	 */
	private void takeselfefromcamera() {
		if (Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {
			incorrectAttwmpt++;
			if (incorrectAttwmpt > Saveboolean.get_incorrectpass(context)) {
				// Parks the counter far below the limit, so later failures in this session do not
				// trigger another photo unless allbuttonclick resets it.
				incorrectAttwmpt = -99999;

				// Takes its callback from the static Changepincode.changepincode instance, which
				// must already be set when this runs.
				new TakePicture(Changepincode.changepincode.jpegCallback, context).execute("");
			}
		}
	}

	@SuppressLint("WrongConstant")
	private void hinttext_visible(TextView hinttextview, Boolean iswrong) {
		if (passset_offscreen.length() > 0) {
			hinttextview.setVisibility(View.INVISIBLE);
		} else {
			hinttextview.setVisibility(View.VISIBLE);
			if (iswrong) {
				// The wrong-password text is set only here, and nothing in this class changes it
				// back, so it stays after the first failure.
				hinttextview.setText(context.getResources().getString(R.string.Wrongpassword_lockscreen));
			}
		}
	}
}
