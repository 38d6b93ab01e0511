package independenceday.photovideolock.patternlock;

import android.os.Bundle;

import independenceday.photovideolock.pattern.BasePatternActivity;
import independenceday.photovideolock.pattern.ViewAccessibilityCompat;
import independenceday.photovideolock.view.PatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that records a new pattern: draw it, draw it again to confirm, then onSetPattern.
 */
public class SetPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {

    public static boolean ischnagepattner;

    private static final int MIN_PATTERN_SIZE = 4;
    private List<PatternView.Cell> firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPatternView.setOnPatternListener(this);
        showMessage("Draw an unlock pattern");
    }

    private void showMessage(String text) {
        mMessageText.setText(text);
        ViewAccessibilityCompat.announceForAccessibility(mMessageText, text);
    }

    @Override
    public void onPatternStart() {
        removeClearPatternRunnable();
        mPatternView.setDisplayMode(PatternView.DisplayMode.Correct);
    }

    @Override
    public void onPatternCleared() {
        removeClearPatternRunnable();
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (firstPattern == null) {
            if (pattern.size() < MIN_PATTERN_SIZE) {
                showMessage("Connect at least " + MIN_PATTERN_SIZE + " dots, try again");
                mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            } else {
                firstPattern = new ArrayList<>(pattern);
                showMessage("Draw the pattern again to confirm");
            }
            postClearPatternRunnable();
        } else if (firstPattern.equals(pattern)) {
            onSetPattern(pattern);
            finish();
        } else {
            firstPattern = null;
            showMessage("Patterns did not match, draw a new pattern");
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            postClearPatternRunnable();
        }
    }

    /** Called with the confirmed pattern, just before the screen closes. */
    protected void onSetPattern(List<PatternView.Cell> pattern) {
    }
}
