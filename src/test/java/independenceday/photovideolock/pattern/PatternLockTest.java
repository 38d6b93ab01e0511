package independenceday.photovideolock.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import independenceday.photovideolock.R;
import independenceday.photovideolock.SetUpApp;
import independenceday.photovideolock.patternlock.SampleSetPatternActivity;
import independenceday.photovideolock.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Rules of setting a pattern: too short is refused, a stroke over a cell takes it, the confirmation must match. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    /** Drags a finger over the grid through the given cell numbers (row * 3 + column). */
    private static void draw(View grid, int... cells) {
        float cell = grid.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * cell;
            float y = (cells[i] / 3 + 0.5f) * cell;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void setPatternRules() {
        Context context = SetUpApp.setUp();
        Intent self = new Intent().putExtra("PAKAGENAME", context.getPackageName());

        SampleSetPatternActivity set = Robolectric.buildActivity(SampleSetPatternActivity.class, self).setup().visible().get();
        View grid = set.findViewById(R.id.pl_pattern);
        assertTrue(grid.getWidth() > 0);
        draw(grid, 0, 1, 2);                 // too short
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(grid, 0, 2, 4, 6);              // 0-2 passes over 1: five cells
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(set.isFinishing());
        draw(grid, 0, 1, 2, 4, 6);           // confirm
        assertTrue(set.isFinishing());
        assertTrue(Saveboolean.getbooleandata(context, "LOCKTYPE"));
        String stored = context.getSharedPreferences("SplashScreen_sportGuru", 0).getString("PATTERNLOCK", "");
        assertEquals(40, stored.length());
    }
}
