// Stand-in for Avocarrot's NativeAssets (com.avocarrot.sdk.nativeassets.model): a native ad's assets.
// Tests make them with the constructor and hand them in through NativeAssetsAdPool.nextAd. They have
// no AdChoice icon or rating.
package com.avocarrot.sdk.nativeassets.model;

public class NativeAssets {

    private final String title;
    private final String text;
    private final String callToAction;
    private final Image icon;
    private final Image image;

    public NativeAssets(String title, String text, String callToAction, String iconUrl, String imageUrl) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.icon = iconUrl != null ? new Image(iconUrl) : null;
        this.image = imageUrl != null ? new Image(imageUrl) : null;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public Image getImage() {
        return image;
    }

    public AdChoice getAdChoice() {
        return null;
    }

    public Rating getRating() {
        return null;
    }
}
