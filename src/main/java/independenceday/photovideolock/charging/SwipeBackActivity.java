package independenceday.photovideolock.charging;

import android.app.Activity;

/**
 * An activity whose content sits in a SwipeBackLayout, so swiping it away from the left edge closes
 * the activity.
 */
public class SwipeBackActivity extends Activity {

    @Override
    public void setContentView(int layoutResID) {
        SwipeBackLayout layout = new SwipeBackLayout(this);
        getLayoutInflater().inflate(layoutResID, layout, true);
        super.setContentView(layout);
    }

    /** The left edge is the only one the layout drags from. */
    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
    }
}
