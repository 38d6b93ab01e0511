/*
 * Sets up an Action with twelve values between 0 and 1 in lineData, adding no lineSegments entries
 * itself.
 */
package com.velnenia.applock.ui.widget.actionview;

public class DrawerAction extends Action {
    public DrawerAction() {
        // In each group of four, the first and third values are 0.1375 and 0.8625, and the second
        // and fourth match.
        lineData = new float[12];
        lineData[0] = 0.1375f;
        lineData[1] = 0.29299998f;
        lineData[2] = 0.8625f;
        lineData[3] = 0.29299998f;
        lineData[4] = 0.1375f;
        lineData[5] = 0.5f;
        lineData[6] = 0.8625f;
        lineData[7] = 0.5f;
        lineData[8] = 0.1375f;
        lineData[9] = 0.707f;
        lineData[10] = 0.8625f;
        lineData[11] = 0.707f;
    }
}
