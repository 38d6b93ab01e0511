/*
 * Callback with separate handlers for short and long home presses.
 */
package independenceday.photovideolock.view;

public interface OnHomePressedListener {
    public void onHomePressed();

    public void onHomeLongPressed();
}
