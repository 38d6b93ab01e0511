/*
 * Picks a grid column count from HomeActivity.width: widths above 1500 get 4 columns, and other
 * widths get 2 or 3 depending on the method.
 */
package melretix.gallerylock.view;

import melretix.gallerylock.activity.HomeActivity;

public class TabClass {

    /**
     * Shared static result, overwritten by whichever method ran last.
     */
    static int row=2;
    public static int Rowandcolum() {
        if (HomeActivity.width > 1500) {

            row=4;
        } else {

            row=2;
        }
        return row;
    }
    public static int fiveRowandcolum() {
        if (HomeActivity.width > 1500) {

            row=4;
        } else {

            row=3;
        }
        return row;
    }
}
