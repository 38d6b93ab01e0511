package independenceday.photovideolock.charging;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets the user drag it away from the left edge; let go past a third
 * of the way (or flung that way) it slides out and the activity closes, else it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge { LEFT }

    private static final float FINISH_RATIO = 0.3f;

    private final ViewDragHelper dragHelper;
    /** Where the content was dragged to, kept so a layout pass mid-drag does not snap it back. */
    private int dragOffset;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragOffset != 0 && getChildCount() > 0) {
            getChildAt(0).offsetLeftAndRight(dragOffset - getChildAt(0).getLeft());
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        /** Keeps the content between its place and the full width to the right. */
        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragOffset = left;
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int offset = child.getLeft();
            boolean close = offset > getWidth() * FINISH_RATIO
                    || (offset != 0 && xvel > dragHelper.getMinVelocity() * 10);
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE || getChildCount() == 0) {
                return;
            }
            if (getWidth() > 0 && getChildAt(0).getLeft() >= getWidth() && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }
}
