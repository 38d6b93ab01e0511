/*
 * Shows and hides a search bar with a circular reveal and routes its input to one of three
 * app-list screens. Each serchanimation call toggles the bar. mAnimator is null while the bar is
 * hidden, holds a finished animator while it is shown, and holds a running one mid-animation. The
 * activityname string ("UNLOCKAPP", "ALLAPP" or "LOCKEDAPP", compared ignoring case) picks which
 * static screen instance gets the query, and any other value filters nothing. The back, clear and
 * text listeners are attached again on each call that does not cancel a running animation.
 */
package independenceday.photovideolock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import independenceday.photovideolock.activity.Installapplication;
import independenceday.photovideolock.lock.LockedApplication;
import independenceday.photovideolock.unlock.UnlockedApplication;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
    String activitytyp="";

    Activity activity;
    private SupportAnimator mAnimator;
    private TextWatcher mTextWatcher;

    public SerchListView(Activity a){
        this.activity=a;
    }
    @SuppressLint("WrongConstant")
    public void serchanimation(final LinearLayout layout,final ImageView backserch,final EditText textforserch
                               ,final ImageView clrartext,final String activityname){



        // A finished animator means the bar is showing, so it is reversed to hide the bar. Its end
        // listener resets mAnimator to null so the next call reveals the bar again.
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator = mAnimator.reverse_2();
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {

                }

                @SuppressLint("WrongConstant")
                @Override
                public void onAnimationEnd() {
                    mAnimator = null;
                    layout.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {


                }
            });
        } else {
            // A call made during a running animation only cancels it and returns before the timing
            // and listeners below are set.
            if (mAnimator != null) {
                mAnimator.cancel();
                return;
            } else {
                layout.setVisibility(View.VISIBLE);
                // The reveal grows from the layout's right and top coordinates, from radius 0 out
                // to the diagonal; for a 300 by 400 layout the end radius is 500.
                mAnimator = ViewAnimationUtils.createCircularReveal(layout, layout.getRight(), layout.getTop(), 0, hypo(layout.getWidth(), layout.getHeight()));
            }
        }

        // Applies to both the reversed and the new animator, so each direction runs for 300 ms.
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300l);
        mAnimator.start();

        final EditText editText = textforserch;
        final String activityType=activityname;
        final LinearLayout searchLayout = layout;
        final ImageView backButton=backserch;
        final ImageView clearButton=clrartext;


        // The listeners are set again on every call; the previous TextWatcher is removed before
        // the new one is added.
        backserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden 400 ms later through a Handler on the calling thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        @SuppressLint("WrongConstant") InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }, 400);
                // Unless the text equals the literal "khali" ignoring case, the field is cleared
                // and the matching list is reset with an empty query. Clearing also fires the text
                // watcher, so that list gets the empty query twice.
                if (!editText.getText().toString().equalsIgnoreCase("khali")) {
                    editText.getText().clear();
                    if (activityType.equalsIgnoreCase("UNLOCKAPP")) {
                        UnlockedApplication.unlockedApplication.serchlist_unloakapp("");
                    } else if (activityType.equalsIgnoreCase("ALLAPP")) {
                        Installapplication.installapplication.serchlist("");
                    } else if (activityType.equalsIgnoreCase("LOCKEDAPP")) {
                        LockedApplication.lockedApplication.serchlist_loakapp("");
                    }
                }
                // Calling back into serchanimation toggles the bar as described above, hiding it
                // when it is shown.
                serchanimation(searchLayout, backButton, editText, clearButton,  activityType);

            }
        });
       // Removing the previous watcher before adding the new one keeps each keystroke from
       // filtering the list once per earlier call.
       textforserch.removeTextChangedListener(mTextWatcher);
       mTextWatcher = new TextWatcher() { @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Reads the whole field rather than the changed slice, so each change sends the
               // full current query.
               String serct = textforserch.getText().toString();
               if (activityname.equalsIgnoreCase("UNLOCKAPP")) {
                   UnlockedApplication.unlockedApplication.serchlist_unloakapp(serct);
                } else if (activityname.equalsIgnoreCase("ALLAPP")) {
                   Installapplication.installapplication.serchlist(serct);
                } else if (activityname.equalsIgnoreCase("LOCKEDAPP")) {
                   LockedApplication.lockedApplication.serchlist_loakapp(serct);

                } }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { System.out.println("after" + after); }
                    @Override
                    public void afterTextChanged(Editable s) { System.out.println("after" + s);  }
                };
       textforserch.addTextChangedListener(mTextWatcher);

        clrartext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which passes an empty query to the current list.
                textforserch.getText().clear();
            }
        });


    }
    /**
     * Length of the hypotenuse of a right triangle with sides a and b; hypo(3, 4) returns 5.
     */
    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }

}
