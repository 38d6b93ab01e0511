package valmevel.androidL.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import melretix.gallerylock.R;

@RunWith(RobolectricTestRunner.class)
public class RatePoupTest {

    private Intent rate(int starId) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RatePoup dialog = new RatePoup(activity);
        dialog.show();
        dialog.findViewById(starId).performClick();
        dialog.findViewById(R.id.uperlayout1).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fourStarsGoToRatingThreeToFeedback() {
        assertEquals("market://details?id=independenceday.photovideolock", rate(R.id.top_dcarea2).getDataString());
        Intent feedback = rate(R.id.top_area_two).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:", feedback.getDataString());
    }
}
