package independenceday.photovideolock.model;

/**
 * One image or video of a MediaStore bucket: its file path and pixel size.
 */
public class MediaObject {

    private final String path;
    private final int weight;
    private final int height;

    public MediaObject(String path, int weight, int height) {
        this.path = path;
        this.weight = weight;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    /** Width in pixels. */
    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }
}
