/*
 * Sets up an Action with twelve values between 0 and 1 in lineData and reports true from isPlus.
 */
package com.velnenia.applock.ui.widget.actionview;

public class MoreAction extends Action {

    public MoreAction() {
        lineData = new float[12];
        lineData[0] = 0.435f;
        lineData[1] = 0.25f;
        lineData[2] = 0.565f;
        lineData[3] = 0.25f;
        lineData[4] = 0.435f;
        lineData[5] = 0.5f;
        lineData[6] = 0.565f;
        lineData[7] = 0.5f;
        lineData[8] = 0.435f;
        lineData[9] = 0.75f;
        lineData[10] = 0.565f;
        lineData[11] = 0.75f;
    }

    /**
     * Returns true, while the other subclasses shown here leave isPlus as Action defines it.
     */
    @Override
    public boolean isPlus() {
        return true;
    }
}
