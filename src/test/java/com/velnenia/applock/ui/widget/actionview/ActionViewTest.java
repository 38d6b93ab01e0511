package com.velnenia.applock.ui.widget.actionview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionViewTest {

    private static int alphaAt(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void morphsFromMoreToClose() {
        ActionView view = new ActionView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 100);
        // (30,30) lies on one arm of the X, far from the three dots.
        assertEquals(0, alphaAt(view, 30, 30));
        assertTrue(alphaAt(view, 50, 25) > 0);

        view.setAction(new CloseAction(), 1);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertTrue(alphaAt(view, 30, 30) > 0);
        assertTrue(alphaAt(view, 70, 30) > 0);
        assertEquals(0, alphaAt(view, 50, 25));
    }
}
