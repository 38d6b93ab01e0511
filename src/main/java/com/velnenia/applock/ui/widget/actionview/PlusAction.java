/*
 * Sets up an Action with twelve values between 0 and 1 in lineData, adding no lineSegments entries
 * itself.
 */
package com.velnenia.applock.ui.widget.actionview;

public class PlusAction extends Action {
    public PlusAction() {
        // Values 8–11 repeat values 0–3, and every value lies between 0.2 and 0.8.
        lineData = new float[12];
        lineData[0] = 0.5f;
        lineData[1] = 0.20833331f;
        lineData[2] = 0.5f;
        lineData[3] = 0.7916667f;
        lineData[4] = 0.20833333f;
        lineData[5] = 0.5f;
        lineData[6] = 0.7916667f;
        lineData[7] = 0.5f;
        lineData[8] = 0.5f;
        lineData[9] = 0.20833331f;
        lineData[10] = 0.5f;
        lineData[11] = 0.7916667f;
    }
}
