// Stand-in for myTarget's ImageData (com.my.target.common.models): an image asset given by its URL;
// its size is not known (0 x 0).
package com.my.target.common.models;

public class ImageData {

    private final String url;

    public ImageData(String url) {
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
}
