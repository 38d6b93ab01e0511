// Stand-in for Avocarrot's image asset (com.avocarrot.sdk.nativeassets.model): an image given by its
// URL. Nothing is fetched, so its size is not known (0 x 0) and it has no drawable.
package com.avocarrot.sdk.nativeassets.model;

import android.graphics.drawable.Drawable;

public class Image {

    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public Drawable getDrawable() {
        return null;
    }
}
