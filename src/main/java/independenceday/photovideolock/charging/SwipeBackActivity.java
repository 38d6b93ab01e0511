package independenceday.photovideolock.charging;

import android.app.Activity;

/**
 * An activity whose content sits in a SwipeBackLayout, so swiping it away from the set edge closes
 * the activity.
 */
public class SwipeBackActivity extends Activity {

    private SwipeBackLayout layout;
    private SwipeBackLayout.DragEdge dragEdge = SwipeBackLayout.DragEdge.LEFT;

    @Override
    public void setContentView(int layoutResID) {
        layout = new SwipeBackLayout(this);
        layout.setDragEdge(dragEdge);
        getLayoutInflater().inflate(layoutResID, layout, true);
        super.setContentView(layout);
    }

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        if (layout != null) {
            layout.setDragEdge(dragEdge);
        }
    }
}
