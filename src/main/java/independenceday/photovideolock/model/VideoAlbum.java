package independenceday.photovideolock.model;

/**
 * A folder (MediaStore bucket) of videos, with the path of one of them for the thumbnail.
 */
public class VideoAlbum extends GalleryPhotoAlbum {
}
