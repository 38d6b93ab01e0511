package independenceday.photovideolock.charging;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A round image with a wavy fill. setProgress(p) sets the empty part: the fill rises to 100 - p
 * percent of the circle (the charging screen passes 100 - battery level, so the fill shows the level).
 */
public class CircularFillableLoaders extends ImageView {

    private static final int WAVE_COLOR = Color.argb(150, 76, 175, 80);
    private static final int BORDER_COLOR = Color.WHITE;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private final Path wave = new Path();
    /** Filled share of the circle, 0 (empty) to 1 (full). */
    private float level = 0f;
    private float amplitudeRatio = 0.05f;
    private float waveShift = 0f;
    private ValueAnimator levelAnimator;
    private ValueAnimator waveAnimator;

    public CircularFillableLoaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(WAVE_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(BORDER_COLOR);
        borderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        float target = 1f - Math.max(0, Math.min(100, progress)) / 100f;
        if (levelAnimator != null) {
            levelAnimator.cancel();
        }
        levelAnimator = ValueAnimator.ofFloat(level, target);
        levelAnimator.setDuration(1000);
        levelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                level = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        levelAnimator.start();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The wave rolls sideways while the view is on screen.
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveShift = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        if (levelAnimator != null) {
            levelAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);

        float bottom = cy + radius;
        float surface = bottom - level * 2 * radius;
        float amplitude = amplitudeRatio * 2 * radius;
        float left = cx - radius;
        wave.reset();
        wave.moveTo(left, bottom);
        for (float x = left; x <= cx + radius; x += 2) {
            double phase = 2 * Math.PI * ((x - left) / (2 * radius) + waveShift);
            wave.lineTo(x, surface + amplitude * (float) Math.sin(phase));
        }
        wave.lineTo(cx + radius, bottom);
        wave.close();
        if (level > 0f) {
            canvas.drawPath(wave, wavePaint);
        }
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }
}
