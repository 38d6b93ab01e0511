package com.tordetix.chiralcode.colorpicker;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerTest {

    private static ProgressItem item(int color) {
        ProgressItem item = new ProgressItem();
        item.progressItemPercentage = 50;
        item.color = color;
        return item;
    }

    @Test
    public void seekBarPaintsOneSegmentPerColourStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSeekBar bar = new CustomSeekBar(activity, null);
        ArrayList<ProgressItem> items = new ArrayList<>();
        items.add(item(android.R.color.holo_red_dark));
        items.add(item(android.R.color.holo_blue_dark));
        bar.initData(items);
        bar.setPadding(0, 0, 0, 0);
        bar.layout(0, 0, 200, 40);
        Bitmap bitmap = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));

        assertEquals(1, bar.getMax());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), bitmap.getPixel(60, 2));
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), bitmap.getPixel(160, 2));
    }

    @Test
    public void pickerReportsTheTouchedColourOnOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] chosen = new int[1];
        ColorPickerDialog dialog = new ColorPickerDialog(activity, 0xFF0000FF, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                chosen[0] = color;
            }
        });
        dialog.show();
        ShadowLooper.idleMainLooper();
        View wheel = ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // The right edge of the wheel is hue 0 at full saturation: pure red at full brightness.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0xFFFF0000, chosen[0]);
    }
}
