package independenceday.photovideolock.model;

import android.graphics.Bitmap;

/**
 * A theme grid cell: its picture (may be null) and title.
 */
public class Item {

    private final Bitmap image;
    private final String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
