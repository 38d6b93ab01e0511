// Stand-in for jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout (WaveSwipeRefreshLayout,
// not on Maven Central): pull to refresh around one scrolling child. OnRefreshListener,
// setOnRefreshListener, setColorSchemeColors and setRefreshing come from SwipeRefreshLayout.
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the pulled-down disc the spinner turns in. */
    public void setWaveColor(int color) {
        setProgressBackgroundColorSchemeColor(color);
    }
}
