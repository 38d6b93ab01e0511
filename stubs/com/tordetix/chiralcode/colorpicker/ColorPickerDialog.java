// Stands in for the colour picker library's ColorPickerDialog: an HSV wheel (hue by angle,
// saturation by distance from the centre) and a brightness bar; OK reports the chosen colour.
package com.tordetix.chiralcode.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends AlertDialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final float[] hsv = new float[3];
    private final View preview;
    private final Wheel wheel;

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        Color.colorToHSV(initialColor, hsv);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheel = new Wheel(context);
        root.addView(wheel, new LinearLayout.LayoutParams(-1, (int) (240 * density)));
        SeekBar value = new SeekBar(context);
        value.setMax(100);
        value.setProgress(Math.round(hsv[2] * 100));
        value.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                hsv[2] = progress / 100f;
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(value);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(-1, (int) (40 * density)));
        update();
        setView(root);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorSelected(Color.HSVToColor(hsv));
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }

    private void update() {
        preview.setBackgroundColor(Color.HSVToColor(hsv));
        wheel.invalidate();
    }

    private class Wheel extends View {
        private final Paint hue = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

        Wheel(Context context) {
            super(context);
            marker.setStyle(Paint.Style.STROKE);
            marker.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        }

        private float radius() {
            return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            int[] colors = new int[7];
            for (int i = 0; i < 7; i++) colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
            hue.setShader(new SweepGradient(w / 2f, h / 2f, colors, null));
            white.setShader(new RadialGradient(w / 2f, h / 2f, Math.max(radius(), 1f), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
            canvas.drawCircle(cx, cy, r, hue);
            canvas.drawCircle(cx, cy, r, white);
            double angle = Math.toRadians(hsv[0]);
            marker.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            canvas.drawCircle(cx + (float) Math.cos(angle) * hsv[1] * r, cy + (float) Math.sin(angle) * hsv[1] * r, r / 15, marker);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            // Screen y grows downwards, so this angle runs clockwise like the sweep gradient.
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
            hsv[1] = Math.min((float) Math.hypot(dx, dy) / radius(), 1f);
            update();
            return true;
        }
    }
}
