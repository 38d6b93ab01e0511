// Stands in for the action-view library's LineSegment: start indexes (multiples of 4) into
// Action.lineData of lines that share their first point and are drawn as one polyline.
package com.velnenia.applock.ui.widget.actionview;

public class LineSegment {
    public final int[] indexes;

    public LineSegment(int... indexes) {
        this.indexes = indexes;
    }
}
