/*
 * Two kinds of media, video and photo, with no extra data.
 */
package melretix.gallerylock.view;

public enum MediaType
{
    VIDEO, PHOTO;
}
