/*
 * Sets up an Action with twelve values between 0 and 1 in lineData and adds no lineSegments
 * entries itself.
 */
package com.velnenia.applock.ui.widget.actionview;

public class CloseAction extends Action {
    public CloseAction() {
        // Values 8–11 repeat values 0–3 exactly.
        lineData = new float[12];
        lineData[0] = 0.239375f;
        lineData[1] = 0.239375f;
        lineData[2] = 0.760625f;
        lineData[3] = 0.760625f;
        lineData[4] = 0.239375f;
        lineData[5] = 0.760625f;
        lineData[6] = 0.760625f;
        lineData[7] = 0.239375f;
        lineData[8] = 0.239375f;
        lineData[9] = 0.239375f;
        lineData[10] = 0.760625f;
        lineData[11] = 0.760625f;
    }
}
