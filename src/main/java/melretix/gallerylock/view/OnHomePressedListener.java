/*
 * Callback contract with separate methods for a short and a long home press.
 */
package melretix.gallerylock.view;

public interface OnHomePressedListener {

    void onHomePressed();
    void onHomeLongPressed();

}
