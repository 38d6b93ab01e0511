/*
 * A fragment that shows sixteen colour swatches, a round preview and an apply button, and stores
 * the user's colour pick through Saveboolean. onCreateView inflates the layout into rootView and
 * calls set_color_image. That method tints swatch k with Utility.colorname[k-1] and restores the
 * preview and tick mark from saved settings. It then wires one listener per swatch: the listener
 * moves the tick, retints the preview, saves the pick and tells CalassicTheams and Theamemain to
 * refresh. Both set_color_image and tick_hide_unhide look up views through rootView, so they work
 * only after onCreateView has assigned it.
 */
package melretix.gallerylock.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import melretix.gallerylock.R;
import melretix.gallerylock.settings.Saveboolean;
import melretix.gallerylock.settings.Theamemain;
import melretix.gallerylock.view.Utility;

public class ColorTheams extends Fragment {

	protected static final int SELECT_FILE = 222;
	/**
	 * Set to the newest instance on every onCreateView, so it points to the last fragment whose
	 * view was created; cleared in onDestroyView when that view goes.
	 */
	public static ColorTheams colorTheams;
	Bitmap m_bitmap1;
	LayoutInflater inflater;
	public static int angle = 0;
	/**
	 * Tick marks, one per swatch: tk belongs to swatch ck and to colour position k-1.
	 * tick_hide_unhide reassigns all of them from rootView on each call.
	 */
	ImageView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15,
			t16;
	/**
	 * Zero-based index into Utility.colorname for the current pick. set_color_image seeds it from
	 * the saved colour number, each swatch tap overwrites it, and the apply button saves it.
	 */
	int theam_possition = 0;
	/**
	 * Round preview image. It is tinted with either the saved classic index or the saved colour
	 * index, then with each tapped colour.
	 */
	ImageView cimage;
	/**
	 * The inflated layout. Every findViewById in this class goes through it, so it must be set
	 * before set_color_image or tick_hide_unhide runs.
	 */
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The static reference is taken before any view work, and onDestroyView clears it again.
		colorTheams = this;
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; passing true would add it twice.
		rootView = inflater.inflate(R.layout.theam_color, container, false);
		// Called only after rootView is assigned on the line above, because its first step looks
		// up views inside rootView.
		set_color_image();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the static only if it still points here. If a newer instance has since replaced
		// it, that reference is left in place when this older view is destroyed.
		if (colorTheams == this) {
			colorTheams = null;
		}
	}

	/**
	 * Looks up the sixteen swatches, the apply button and the preview, and tints each swatch. It
	 * then restores the preview colour and tick from Saveboolean and attaches the click listeners.
	 * Utility.colorname needs at least sixteen parseable colour strings. An index past its end
	 * throws ArrayIndexOutOfBoundsException, and Color.parseColor throws IllegalArgumentException
	 * on a string it cannot read.
	 */
	private void set_color_image() {
		ImageView c1 = (ImageView) rootView.findViewById(R.id.c1);
		ImageView c2 = (ImageView) rootView.findViewById(R.id.c2);
		ImageView c3 = (ImageView) rootView.findViewById(R.id.c3);
		ImageView c4 = (ImageView) rootView.findViewById(R.id.c4);
		ImageView c5 = (ImageView) rootView.findViewById(R.id.c5);
		ImageView c6 = (ImageView) rootView.findViewById(R.id.c6);
		ImageView c7 = (ImageView) rootView.findViewById(R.id.c7);
		ImageView c8 = (ImageView) rootView.findViewById(R.id.c8);
		ImageView c9 = (ImageView) rootView.findViewById(R.id.c9);
		ImageView c10 = (ImageView) rootView.findViewById(R.id.c10);
		ImageView c11 = (ImageView) rootView.findViewById(R.id.c11);
		ImageView c12 = (ImageView) rootView.findViewById(R.id.c12);
		ImageView c13 = (ImageView) rootView.findViewById(R.id.c13);
		ImageView c14 = (ImageView) rootView.findViewById(R.id.c14);
		ImageView c15 = (ImageView) rootView.findViewById(R.id.c15);
		ImageView c16 = (ImageView) rootView.findViewById(R.id.c16);
		Button applybutton = (Button) rootView.findViewById(R.id.button1);
		cimage = (ImageView) rootView.findViewById(R.id.circelima);
		// Swatch k gets colorname[k-1], so c1 shows entry 0 and c16 shows entry 15. These are the
		// same indices the listeners save.
		c1.setColorFilter(Color.parseColor(Utility.colorname[0]));
		c2.setColorFilter(Color.parseColor(Utility.colorname[1]));
		c3.setColorFilter(Color.parseColor(Utility.colorname[2]));
		c4.setColorFilter(Color.parseColor(Utility.colorname[3]));
		c5.setColorFilter(Color.parseColor(Utility.colorname[4]));
		c6.setColorFilter(Color.parseColor(Utility.colorname[5]));
		c7.setColorFilter(Color.parseColor(Utility.colorname[6]));
		c8.setColorFilter(Color.parseColor(Utility.colorname[7]));
		c9.setColorFilter(Color.parseColor(Utility.colorname[8]));
		c10.setColorFilter(Color.parseColor(Utility.colorname[9]));
		c11.setColorFilter(Color.parseColor(Utility.colorname[10]));
		c12.setColorFilter(Color.parseColor(Utility.colorname[11]));
		c13.setColorFilter(Color.parseColor(Utility.colorname[12]));
		c14.setColorFilter(Color.parseColor(Utility.colorname[13]));
		c15.setColorFilter(Color.parseColor(Utility.colorname[14]));
		c16.setColorFilter(Color.parseColor(Utility.colorname[15]));
		// A stored classic number of 1000 means no classic pick, and then the preview shows the
		// saved colour position. Any other stored value is used directly as an index into
		// colorname. For example, a stored 3 tints the preview with colorname[3], so that value
		// must fall within the array.
		if (Saveboolean.get_classic_no_theam(getActivity()) != 1000) {
			cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean
					.get_classic_no_theam(getActivity())]));
		} else {
			cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean
					.get_color_no_theam(getActivity())]));
		}

		// Tick numbers start at 1 while stored positions start at 0: a saved position of 4 gives
		// tick 5, which sits on swatch c5. The tick follows the colour number even when the
		// preview shows a classic index.
		tick_hide_unhide(Saveboolean.get_color_no_theam(getActivity()) + 1);
		// Seeds the field from the same saved value as the tick, so the field and the visible tick
		// agree before any tap.
		theam_possition = Saveboolean.get_color_no_theam(getActivity());

		// Every swatch listener runs the same steps with its own number k. It shows tick k and
		// sets position k-1, tints the preview with colorname[k-1], and saves the colour position,
		// the type "ONE" and classic 1000. Only then does it call the two refresh methods.
		c1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hiding the old tick and showing the new one happens first, so the grid reflects
				// the tap even if a later step throws.
				tick_hide_unhide(1);
				theam_possition = 0;
				cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
				// Saved right away on the tap, without waiting for the apply button.
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				// Storing 1000 clears any classic pick, so the next onCreateView takes the 1000
				// branch and previews the saved colour position on cimage.
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				// Both static refresh calls come only after all three values are stored.
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(2);
				theam_possition = 1;
				// setColorFilter replaces whatever filter was set before, so the colour set on the
				// next statement is the one that stays on the preview.
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[1]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(3);
				theam_possition = 2;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[2]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(4);
				theam_possition = 3;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[3]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		// Swatch five: tick 5, position 4, colorname[4].
		c5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(5);
				theam_possition = 4;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[4]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(6);
				theam_possition = 5;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[5]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(7);
				theam_possition = 6;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[6]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(8);
				theam_possition = 7;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[7]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c9.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(9);
				theam_possition = 8;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[8]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c10.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swatch ten: tick 10 and position 9, so the saved number is one less than the
				// swatch's label.
				tick_hide_unhide(10);
				theam_possition = 9;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[9]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c11.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(11);
				theam_possition = 10;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[10]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();

			}
		});
		c12.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(12);
				theam_possition = 11;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[11]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c13.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(13);
				theam_possition = 12;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[12]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c14.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(14);
				theam_possition = 13;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[13]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		c15.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				tick_hide_unhide(15);
				theam_possition = 14;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[14]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});
		// The last swatch saves position 15, the highest index the listeners write. That is why
		// colorname must hold sixteen entries.
		c16.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tick 16 is the top value tick_hide_unhide reacts to.
				tick_hide_unhide(16);
				theam_possition = 15;
				cimage.setColorFilter(Color.parseColor("#" + "ffffff"));
				cimage.setColorFilter(Color
						.parseColor(Utility.colorname[15]));
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
				Saveboolean.savetheamtype(getActivity(), "ONE");
				Saveboolean.saveclassic_no_theam(getActivity(), 1000);
				CalassicTheams.setwall();
				Theamemain.chnageactionbar_button();
			}
		});

		// The swatch taps have already saved theam_possition, so this save writes the same value
		// again. theam_possition is loaded from the saved setting on every new view, so pressing
		// apply before tapping a swatch saves the same position back.
		applybutton.setOnClickListener(new OnClickListener() {

			// Lint flags the literal 0 passed as the toast duration. It equals Toast.LENGTH_SHORT,
			// so the toast shows for the short duration.
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				// The message text comes from the string resource applied_theme. It needs a live
				// activity, since getActivity supplies the context.
				Toast.makeText(
						getActivity(),
						getResources().getString(R.string.applied_theme), 0)
						.show();
				Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
			}
		});
	}

	/**
	 * Shows exactly one tick, the one numbered unhide_n0 in the range 1 to 16, and hides the other
	 * fifteen. Any other number, such as 0, 17 or a negative value, leaves every tick hidden. It
	 * is public and reads views through rootView, so it can only be called once onCreateView has
	 * run.
	 */
	@SuppressLint("WrongConstant")
	public void tick_hide_unhide(int unhide_n0) {
		// The lookups are redone on each call, so the fields always refer to views in the current
		// rootView.
		t1 = (ImageView) rootView.findViewById(R.id.t1);
		t2 = (ImageView) rootView.findViewById(R.id.t2);
		t3 = (ImageView) rootView.findViewById(R.id.t3);
		t4 = (ImageView) rootView.findViewById(R.id.t4);
		t5 = (ImageView) rootView.findViewById(R.id.t5);
		t6 = (ImageView) rootView.findViewById(R.id.t6);
		t7 = (ImageView) rootView.findViewById(R.id.t7);
		t8 = (ImageView) rootView.findViewById(R.id.t8);
		t9 = (ImageView) rootView.findViewById(R.id.t9);
		t10 = (ImageView) rootView.findViewById(R.id.t10);
		t11 = (ImageView) rootView.findViewById(R.id.t11);
		t12 = (ImageView) rootView.findViewById(R.id.t12);
		t13 = (ImageView) rootView.findViewById(R.id.t13);
		t14 = (ImageView) rootView.findViewById(R.id.t14);
		t15 = (ImageView) rootView.findViewById(R.id.t15);
		t16 = (ImageView) rootView.findViewById(R.id.t16);
		// Hiding all sixteen first means the earlier tick is cleared without tracking which one it
		// was. After the call, at most one tick is visible.
		t1.setVisibility(View.GONE);
		t2.setVisibility(View.GONE);
		t3.setVisibility(View.GONE);
		t4.setVisibility(View.GONE);
		t5.setVisibility(View.GONE);
		t6.setVisibility(View.GONE);
		t7.setVisibility(View.GONE);
		t8.setVisibility(View.GONE);
		t9.setVisibility(View.GONE);
		t10.setVisibility(View.GONE);
		t11.setVisibility(View.GONE);
		t12.setVisibility(View.GONE);
		t13.setVisibility(View.GONE);
		t14.setVisibility(View.GONE);
		t15.setVisibility(View.GONE);
		t16.setVisibility(View.GONE);
		// Maps the number to its tick, so 1 shows t1 and 16 shows t16. No branch matches outside 1
		// to 16, so every tick stays gone.
		if (unhide_n0 == 1)
			t1.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 2)
			t2.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 3)
			t3.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 4)
			t4.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 5)
			t5.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 6)
			t6.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 7)
			t7.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 8)
			t8.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 9)
			t9.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 10)
			t10.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 11)
			t11.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 12)
			t12.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 13)
			t13.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 14)
			t14.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 15)
			t15.setVisibility(View.VISIBLE);
		else if (unhide_n0 == 16)
			t16.setVisibility(View.VISIBLE);
	}
}
