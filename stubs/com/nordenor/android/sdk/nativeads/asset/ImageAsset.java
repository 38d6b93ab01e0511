// Stand-in for the ad SDK's missing core: a native ad image, by bitmap or drawable (an image
// made from a URL holds neither until a drawable is set).
package com.nordenor.android.sdk.nativeads.asset;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageAsset {
    private final Bitmap bitmap;
    private Drawable drawable;

    public ImageAsset(String url, int width, int height) {
        this.bitmap = null;
    }

    public ImageAsset(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() { return bitmap; }
    public Drawable getDrawable() { return drawable; }
    public void setDrawable(Drawable drawable) { this.drawable = drawable; }
}
