// Stands in for the action-view library's Action: the three lines (x0,y0,x1,y1 in a unit square)
// an ActionView draws, plus the groups of lines drawn as one joined stroke.
package com.velnenia.applock.ui.widget.actionview;

import java.util.ArrayList;
import java.util.List;

public class Action {
    protected float[] lineData;
    protected List<LineSegment> lineSegments = new ArrayList<>(3);

    /** Actions made of short dashes (MoreAction) are drawn thicker with round ends, as dots. */
    public boolean isPlus() {
        return false;
    }
}
