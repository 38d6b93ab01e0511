/*
 * Lets the user pick one of sixteen colours from Utility.colorname and keeps that choice in
 * Saveboolean. onCreateView inflates the layout, then set_color_image tints the swatches, tints
 * the preview circle and shows the tick for the saved colour index. Each swatch tap moves the
 * tick, tints the preview, writes the colour index, the type string and the 1000 classic sentinel,
 * then calls CalassicTheams.setwall and Theamemain.chnageactionbar_button. The tick, the preview
 * circle and theam_possition are shared state that the listeners and the apply button read or
 * change, and rootView must be set before either helper runs.
 */
package independenceday.photovideolock.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import independenceday.photovideolock.R;
import independenceday.photovideolock.settings.Saveboolean;
import independenceday.photovideolock.settings.Theamemain;
import independenceday.photovideolock.view.Utility;

/**
 * The choices made on this screen are written to Saveboolean rather than kept in the fragment, so
 * a re-created view rebuilds its tick and preview from those saved values.
 */
public class ColorTheams extends Fragment {


    /**
     * Inflated in onCreateView and read by set_color_image and tick_hide_unhide; both call
     * findViewById on it, so running either before onCreateView would throw a
     * NullPointerException.
     */
    View rootView;
    public static int angle = 0;
    Bitmap m_bitmap1;
    LayoutInflater inflater;
    public static ColorTheams colorTheams;
    protected static final int SELECT_FILE = 222;

    /**
     * The position holds the 0-based index of the stored colour, then of the last swatch tapped
     * during this view's life.
     */
    int theam_possition = 0;


    /**
     * Assigns rootView before set_color_image runs, because that method and tick_hide_unhide look
     * up every swatch, tick and the preview circle through it. The fragment is attached at this
     * point, so the getActivity() calls inside set_color_image have a context for Saveboolean.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static field exposes the most recently created instance to other code. It is
        // overwritten each time a view is created and cleared when that view is destroyed.
        colorTheams = this;
        rootView = inflater.inflate(R.layout.theam_color, container, false);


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
        // Clears the static reference only if it still points here, so an older view destroyed
        // after a newer one was created leaves the newer instance's reference in place.
        if (colorTheams == this) {
            colorTheams = null;
        }
    }

    /**
     * Looked up again on every tick_hide_unhide call and overwritten each time, so after a call
     * they refer to the current view's ticks.
     */
    ImageView t1, t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16;
    /**
     * Preview circle, assigned in set_color_image and re-tinted by each swatch listener; the
     * listeners read this field when they fire, so it must be assigned before any tap can arrive.
     */
    ImageView cimage;

    /**
     * Wires the screen in one pass: tint the swatches, restore the preview and tick from saved
     * values, then attach the sixteen swatch listeners and the apply listener. The restore step
     * only reads storage, so loading the screen saves nothing.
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

        // Swatch n is tinted with entry n-1 of the colour table, e.g. c1 uses colorname[0] and c16
        // uses colorname[15]; Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse, which would abort view creation.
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

        // The preview prefers the saved classic index when it is not the 1000 sentinel, using it
        // as an index into the same colour table; e.g. a classic index of 3 tints the circle with
        // colorname[3]. When it is 1000 the saved colour index picks the entry instead, e.g.
        // colour index 5 gives colorname[5].
        if (Saveboolean.get_classic_no_theam(getActivity()) != 1000) {
            cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_classic_no_theam(getActivity())]));
        } else {

            cimage.setColorFilter(Color.parseColor(Utility.colorname[Saveboolean.get_color_no_theam(getActivity())]));
        }


        // Tick numbers are 1-based while colour indexes are 0-based, hence the +1: a saved colour
        // index of 9 shows t10. The tick follows the saved colour index even when the preview
        // above was chosen by a classic index, so the preview and tick can point at different
        // entries.
        tick_hide_unhide(Saveboolean.get_color_no_theam(getActivity()) + 1);
        // Seeds theam_possition from storage so the apply button saves the restored index if it is
        // pressed before any swatch is tapped.
        theam_possition = Saveboolean.get_color_no_theam(getActivity());


        // Every swatch listener runs the same steps with its own numbers: tick n, index n-1, table
        // entry n-1. Changing a swatch means keeping those three values in step, since
        // tick_hide_unhide is 1-based and the table and stored index are 0-based.
        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(1);
                theam_possition = 0;

                cimage.setColorFilter(Color.parseColor(Utility.colorname[0]));
                // The colour index is saved on tap, not only on apply, so the choice persists even
                // if the apply button is never pressed.
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                // All sixteen listeners write this same type string, so it does not tell swatches
                // apart; which swatch was chosen is held only by the saved colour index.
                Saveboolean.savetheamtype(getActivity(), "ONE");
                // Saving 1000 here is what makes the check in set_color_image fall back to
                // the saved colour for the preview circle on the next load.
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                // Both static calls come after the three saves, so any saved setting they read
                // already reflects this tap rather than the previous selection.
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        // Tick 2 and index 1 here; the same offset of one between tick and index holds for every
        // following swatch down to c16.
        c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(2);
                theam_possition = 1;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[1]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(3);
                theam_possition = 2;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[2]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tick_hide_unhide(4);
                theam_possition = 3;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[3]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(5);
                theam_possition = 4;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[4]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }

        });
        c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(6);
                theam_possition = 5;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[5]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(7);
                theam_possition = 6;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[6]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(8);
                theam_possition = 7;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[7]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(9);
                theam_possition = 8;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[8]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(10);
                theam_possition = 9;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[9]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(11);
                theam_possition = 10;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[10]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(12);
                theam_possition = 11;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[11]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(13);
                theam_possition = 12;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[12]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(14);
                theam_possition = 13;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[13]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        c15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(15);
                theam_possition = 14;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[14]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });
        // Last swatch: tick 16 and index 15 are the highest values used here, and a seventeenth
        // swatch would also need a t17 branch in tick_hide_unhide.
        c16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tick_hide_unhide(16);
                theam_possition = 15;

                cimage.setColorFilter(Color.parseColor("#ffffff"));

                cimage.setColorFilter(Color.parseColor(Utility.colorname[15]));
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);

                Saveboolean.savetheamtype(getActivity(), "ONE");
                Saveboolean.saveclassic_no_theam(getActivity(), 1000);
                CalassicTheams.setwall();
                Theamemain.chnageactionbar_button();
            }
        });


        // The apply button only shows a confirmation and saves theam_possition again.
        applybutton.setOnClickListener(new View.OnClickListener() {
            // Only silences a lint check; it has no effect at run time.
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // getResources() and getActivity() need the fragment attached, which holds while
                // its view is shown and taps can arrive.
                Toast.makeText(getActivity(), getResources().getString(R.string.applied_theme), Toast.LENGTH_SHORT).show();
                // Unlike the swatch listeners this writes neither the type string nor the classic
                // sentinel, so a saved classic index other than 1000 stays in place after apply.
                Saveboolean.savecolor_no_theam(getActivity(), theam_possition);
            }
        });

    }

    // Hides every tick mark, then shows only the one at the given 1-based position.
    @SuppressLint("WrongConstant")
    public void tick_hide_unhide(int selected) {


        // Public and reachable through the static colorTheams reference, so it needs rootView from
        // a created view; the ticks are found afresh on each call rather than cached across calls.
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

        // Clearing all sixteen first is what removes the previously shown tick; GONE also drops
        // each tick from the layout, unlike INVISIBLE.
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

        // A value outside 1 to 16, such as 0 or 17, matches no branch and leaves every tick
        // hidden; e.g. a saved colour index of 16 would arrive here as 17.
        if (selected == 1) {
            t1.setVisibility(View.VISIBLE);
        } else if (selected == 2) {
            t2.setVisibility(View.VISIBLE);
        } else if (selected == 3) {
            t3.setVisibility(View.VISIBLE);
        } else if (selected == 4) {
            t4.setVisibility(View.VISIBLE);
        } else if (selected == 5) {
            t5.setVisibility(View.VISIBLE);
        } else if (selected == 6) {
            t6.setVisibility(View.VISIBLE);
        } else if (selected == 7) {
            t7.setVisibility(View.VISIBLE);
        } else if (selected == 8) {
            t8.setVisibility(View.VISIBLE);
        } else if (selected == 9) {
            t9.setVisibility(View.VISIBLE);
        } else if (selected == 10) {
            t10.setVisibility(View.VISIBLE);
        } else if (selected == 11) {
            t11.setVisibility(View.VISIBLE);
        } else if (selected == 12) {
            t12.setVisibility(View.VISIBLE);
        } else if (selected == 13) {
            t13.setVisibility(View.VISIBLE);
        } else if (selected == 14) {
            t14.setVisibility(View.VISIBLE);
        } else if (selected == 15) {
            t15.setVisibility(View.VISIBLE);
        } else if (selected == 16) {
            t16.setVisibility(View.VISIBLE);
        }


    }
}
