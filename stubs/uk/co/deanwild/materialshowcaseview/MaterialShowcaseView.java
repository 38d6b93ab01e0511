// Stand-in for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (MaterialShowcaseView, not on
// Maven Central): a full-screen overlay that dims the activity except for a circle round the target,
// with a hint text and a dismiss button that removes the overlay.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    private final Activity activity;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] targetLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private final LinearLayout contentBox;
    private final TextView contentText;
    private final Button dismissButton;
    private View target;
    private int shapePadding;
    private int maskColour;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The overlay takes every touch, so only the dismiss button gets the user past it.
        setClickable(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        contentBox = new LinearLayout(activity);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        contentBox.setPadding(pad, pad, pad, pad);
        contentText = new TextView(activity);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(18);
        dismissButton = new Button(activity);
        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        contentBox.addView(contentText);
        contentBox.addView(dismissButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The hint goes in the half of the screen the target is not in.
        if (target != null) {
            boolean targetInTopHalf = centreY() < getHeight() / 2;
            int boxTop = targetInTopHalf ? (int) (centreY() + radius()) : (int) (centreY() - radius()) - contentBox.getHeight();
            boxTop = Math.max(0, Math.min(boxTop, getHeight() - contentBox.getHeight()));
            contentBox.offsetTopAndBottom(boxTop - contentBox.getTop());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(maskColour);
        if (target != null) {
            canvas.drawCircle(centreX(), centreY(), radius(), clearPaint);
        }
    }

    private float centreX() {
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        return targetLocation[0] - ownLocation[0] + target.getWidth() / 2f;
    }

    private float centreY() {
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        return targetLocation[1] - ownLocation[1] + target.getHeight() / 2f;
    }

    private float radius() {
        return Math.max(target.getWidth(), target.getHeight()) / 2f + shapePadding;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return;
            }
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (target != null && target.getWidth() == 0) {
            // Not laid out yet (shown from a bind): draw again once the target has its size.
            target.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                    invalidate();
                }
            });
        }
    }

    public void hide() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public static class Builder {

        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setShapePadding(int padding) {
            showcaseView.shapePadding = padding;
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissButton.setText(text);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentText.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.maskColour = colour;
            return this;
        }

        public MaterialShowcaseView show() {
            showcaseView.show();
            return showcaseView;
        }
    }
}
