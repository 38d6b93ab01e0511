/*
 * Opens and closes an app-list search bar with a circular reveal, and routes typed text to the
 * list screen named by activityname. serchanimation is a toggle whose state is mAnimator: null
 * means closed, a finished animator means open, and a running one gets cancelled. Each completed
 * call also rebinds the back button, the text watcher and the clear button, so they use the latest
 * views and name. Filtering goes to UnlockedApplication, Installapplication or LockedApplication
 * through their static instances; any other name filters nothing.
 */
package melretix.gallerylock;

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

import melretix.gallerylock.activity.Installapplication;
import melretix.gallerylock.lock.LockedApplication;
import melretix.gallerylock.unlock.UnlockedApplication;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class SerchListView {
    Activity activity;
    /**
     * Null while the bar is closed. It holds the reveal after opening and the reverse while
     * closing, and is set back to null when the reverse ends.
     */
    private SupportAnimator mAnimator;
    /**
     * Kept so the next call can remove the watcher it added; otherwise each toggle would add one
     * more watcher to the same EditText.
     */
    private TextWatcher mTextWatcher;
    String activitytyp = "";
    public SerchListView(Activity ac) {
        activity = ac;
    }

    @SuppressLint("WrongConstant")
    public void serchanimation(LinearLayout serchlistlayout, ImageView backimage,EditText textforserch,ImageView clearimage,String activityname) {

        // A finished animator means the bar is open, so it is reversed to close it. The reverse's
        // listener then hides the layout and clears mAnimator.
        if (mAnimator != null && !mAnimator.isRunning()) {
            mAnimator = mAnimator.reverse_2();
            // Rather than view.setVisiblity(...) you must listen for the animation events:
            mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart() {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onAnimationEnd() {
                    mAnimator = null;
                    serchlistlayout.setVisibility(View.INVISIBLE);
                }


                @Override
                public void onAnimationCancel() {
                }

                @Override
                public void onAnimationRepeat() {
                }
            });
        } else if (mAnimator != null) {
            // While an animation runs, it is cancelled and the method returns without starting
            // anything or rebinding listeners; this method leaves mAnimator set.
            mAnimator.cancel();
            return;
        } else {
            // The layout is made visible first, so the reveal is seen as it grows from the
            // top-right corner. The radius grows from 0 to the layout's diagonal, which covers the
            // whole view.
            serchlistlayout.setVisibility(View.VISIBLE);
            mAnimator = ViewAnimationUtils.createCircularReveal(serchlistlayout,
                    serchlistlayout.getRight(), serchlistlayout.getTop(),
                    0,
                    hypo(
                            serchlistlayout.getWidth(),
                            serchlistlayout.getHeight()));
        }
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(300);
        mAnimator.start();

        // The listeners are set again on every call; the previous TextWatcher is removed before
        // the new one is added.
        backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard is posted 400 ms later on a handler for the click's thread;
                // the toggle at the end of this click runs before it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(textforserch.getWindowToken(), 0);
                    }
                }, 400);

                // Unless the text equals "khali" in any letter case, the field is cleared and the
                // named screen gets an empty query. clear() also fires the text watcher below.
                if (!textforserch.getText().toString().equalsIgnoreCase("khali")){
                    textforserch.getText().clear();
                    if (activityname.equalsIgnoreCase("UNLOCKAPP")){
                        UnlockedApplication. unlockedApplication.serchlist_unloakapp("");
                    }else if (activityname.equalsIgnoreCase("ALLAPP")){
                        Installapplication.installapplication.serchlist("");
                    }else if (activityname.equalsIgnoreCase("LOCKEDAPP")){
                        LockedApplication.lockedApplication.serchlist_loakapp("");
                    }
                }

                // Calling the toggle while the bar is open starts the closing reverse, or cancels
                // the animation if one is still running.
                serchanimation(serchlistlayout, backimage,textforserch,clearimage,activityname);
            }
        });

        textforserch.removeTextChangedListener(mTextWatcher);
        mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including clear(), so emptying the field sends an empty
                // query to the named screen.
                String serct =textforserch.getText().toString();
                if (activityname.equalsIgnoreCase("UNLOCKAPP")){
                    UnlockedApplication. unlockedApplication.serchlist_unloakapp(serct);
                }else if (activityname.equalsIgnoreCase("ALLAPP")){
                    Installapplication.installapplication.serchlist(serct);
                }else if (activityname.equalsIgnoreCase("LOCKEDAPP")){
                    LockedApplication.lockedApplication.serchlist_loakapp(serct);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("after"+after);
            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println("after"+s);

            }
        };
        textforserch.addTextChangedListener(mTextWatcher);

        clearimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textforserch.getText().clear();
            }
        });
    }

    /**
     * Length of the diagonal of an a by b rectangle, e.g. 300 and 400 give 500.0.
     */
    static float hypo(int a, int b) {
        return (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
    }
}
