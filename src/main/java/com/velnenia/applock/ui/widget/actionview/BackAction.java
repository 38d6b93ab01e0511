/*
 * Sets up an Action with twelve values between 0 and 1 in lineData and two lineSegments entries.
 */
package com.velnenia.applock.ui.widget.actionview;

public class BackAction extends Action {
    public BackAction() {
        // Indices 0–1, 4–5 and 8–9 each hold 0.21875 followed by 0.5, so the three groups of four
        // share that pair.
        lineData = new float[12];
        lineData[0] = 0.21875f;
        lineData[1] = 0.5f;
        lineData[2] = 0.52f;
        lineData[3] = 0.2f;
        lineData[4] = 0.21875f;
        lineData[5] = 0.5f;
        lineData[6] = 0.82f;
        lineData[7] = 0.5f;
        lineData[8] = 0.21875f;
        lineData[9] = 0.5f;
        lineData[10] = 0.52f;
        lineData[11] = 0.8f;

        lineSegments.add(new LineSegment(0, 8));
        lineSegments.add(new LineSegment(4));
    }
}
