// Stands in for the action-view library's ActionView: draws the current Action's three lines and,
// on setAction, morphs them into the new action's lines while turning half a circle.
package com.velnenia.applock.ui.widget.actionview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ActionView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] points = new float[12];
    private final float stroke;
    private Action action = new MoreAction();
    private float[] from; // lines of the previous action while a morph runs, else null
    private float progress;
    private int rotation;
    private ValueAnimator animator;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke = 2 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(0xDDFFFFFF);
    }

    /** rotation 0 turns clockwise, any other value counter-clockwise; the same action is ignored. */
    public void setAction(Action next, int rotation) {
        if (next.getClass() == action.getClass()) return;
        if (animator != null) animator.cancel();
        from = action.lineData;
        action = next;
        this.rotation = rotation;
        progress = 0;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(340);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                progress = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                from = null;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft(), top = getPaddingTop();
        float size = Math.min(getWidth() - left - getPaddingRight(), getHeight() - top - getPaddingBottom());
        float[] to = action.lineData;
        for (int i = 0; i < 12; i++) {
            // While turning, the lines head for the half-turned target, so after the 180 degree
            // turn they land exactly on the target.
            float v = from == null ? to[i] : from[i] + (1 - to[i] - from[i]) * progress;
            points[i] = (i % 2 == 0 ? left : top) + v * size;
        }
        canvas.save();
        if (from != null) {
            canvas.rotate((rotation == 0 ? 180 : -180) * progress, left + size / 2, top + size / 2);
        }
        path.reset();
        if (from == null && !action.lineSegments.isEmpty()) {
            for (LineSegment segment : action.lineSegments) {
                int first = segment.indexes[0];
                path.moveTo(points[first + 2], points[first + 3]);
                path.lineTo(points[first], points[first + 1]);
                for (int k = 1; k < segment.indexes.length; k++) {
                    int idx = segment.indexes[k];
                    path.lineTo(points[idx], points[idx + 1]);
                    path.lineTo(points[idx + 2], points[idx + 3]);
                }
            }
        } else {
            for (int i = 0; i < 12; i += 4) {
                path.moveTo(points[i], points[i + 1]);
                path.lineTo(points[i + 2], points[i + 3]);
            }
        }
        paint.setStrokeWidth(action.isPlus() ? stroke * 2 : stroke);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
