package io.codetail.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AnimationHandlerTest {

    @Test
    public void revealsAndHidesThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat);
        FrameLayout root = new FrameLayout(activity);
        RelativeLayout layout = new RelativeLayout(activity), layout2 = new RelativeLayout(activity);
        layout.setVisibility(View.INVISIBLE);
        layout2.setVisibility(View.INVISIBLE);
        FloatingActionButton fab = new FloatingActionButton(activity);
        root.addView(layout, -1, -1);
        root.addView(layout2, -1, -1);
        root.addView(fab);
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();

        AnimationHandler handler = new AnimationHandler(activity, fab, new ImageView(activity), new ImageView(activity),
                new TextView(activity), new TextView(activity), layout, layout2);
        handler.showanimation();
        assertEquals(View.VISIBLE, layout.getVisibility());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(AnimationHandler.isclick3);
        assertEquals(View.VISIBLE, layout2.getVisibility());

        handler.showanimation();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(AnimationHandler.isclick);
        assertEquals(View.INVISIBLE, layout.getVisibility());
    }
}
