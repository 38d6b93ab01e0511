/*
 * Picks grid column counts from the home screen width: 4 above 1500 pixels, otherwise 2 or, for
 * the denser grid, 3.
 */
package independenceday.photovideolock.view;

import independenceday.photovideolock.activity.HomeActivity;

public class TabClass {
    static int row = 2;

    public static int Rowandcolum() {
        if (HomeActivity.width > 1500) {
            row = 4;
        } else {
            row = 2;
        }
        return row;
    }

    public static int fiveRowandcolum() {
        if (HomeActivity.width > 1500) {
            row = 4;
        } else {
            row = 3;
        }
        return row;
    }
}
