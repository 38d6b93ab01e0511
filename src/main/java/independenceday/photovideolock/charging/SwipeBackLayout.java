package independenceday.photovideolock.charging;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets the user drag it away from the set edge; let go past a third of
 * the way (or flung that way) it slides out and the activity closes, else it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge { LEFT, TOP, RIGHT, BOTTOM }

    private static final float FINISH_RATIO = 0.3f;

    private DragEdge dragEdge = DragEdge.LEFT;
    private final ViewDragHelper dragHelper;
    /** Where the content was dragged to, kept so a layout pass mid-drag does not snap it back. */
    private int dragOffset;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    /** +1 when the content leaves towards the right or bottom, -1 towards the left or top. */
    private int direction() {
        return (dragEdge == DragEdge.LEFT || dragEdge == DragEdge.TOP) ? 1 : -1;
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
            if (horizontal()) {
                getChildAt(0).offsetLeftAndRight(dragOffset - getChildAt(0).getLeft());
            } else {
                getChildAt(0).offsetTopAndBottom(dragOffset - getChildAt(0).getTop());
            }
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
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return horizontal() ? clamp(left, getWidth()) : 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return horizontal() ? 0 : clamp(top, getHeight());
        }

        /** Keeps the offset between 0 and the full size on the side the content may leave to. */
        private int clamp(int offset, int size) {
            return direction() > 0 ? Math.max(0, Math.min(offset, size)) : Math.min(0, Math.max(offset, -size));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dragOffset = horizontal() ? left : top;
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int offset = horizontal() ? child.getLeft() : child.getTop();
            int size = horizontal() ? getWidth() : getHeight();
            float velocity = (horizontal() ? xvel : yvel) * direction();
            boolean close = Math.abs(offset) > size * FINISH_RATIO
                    || (offset != 0 && velocity > dragHelper.getMinVelocity() * 10);
            int end = close ? size * direction() : 0;
            dragHelper.settleCapturedViewAt(horizontal() ? end : 0, horizontal() ? 0 : end);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE || getChildCount() == 0) {
                return;
            }
            View content = getChildAt(0);
            int size = horizontal() ? getWidth() : getHeight();
            int offset = horizontal() ? content.getLeft() : content.getTop();
            if (size > 0 && Math.abs(offset) >= size && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }
}
