/*
 * Two media kinds the code can distinguish: video and photo.
 */
package independenceday.photovideolock.view;

public enum MediaType {
    VIDEO,
    PHOTO
}
