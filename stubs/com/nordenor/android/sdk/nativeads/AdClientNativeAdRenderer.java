// Stand-in for the ad SDK's missing core: renders a native ad's assets into the publisher's layout, found
// through the binder's view ids, and wraps the layout in a network's own ad view where a network needs one.
package com.nordenor.android.sdk.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.nativeads.asset.ImageAsset;

import java.util.ArrayList;
import java.util.List;

public class AdClientNativeAdRenderer {
    private static final String NETWORK_AD_VIEW_TAG = "AdNetworkAdView";

    private final AdClientNativeAdBinder binder;

    public AdClientNativeAdRenderer(AdClientNativeAdBinder binder) {
        this.binder = binder;
    }

    public AdClientNativeAdBinder getBinder() {
        return binder;
    }

    public View getViewByType(View root, ViewType type) {
        int id = binder.getViewId(type);
        return id == 0 ? null : root.findViewById(id);
    }

    /** The bound views a click on opens the ad: all but the privacy icon, which has its own link. */
    public List<View> getClickableViews(View root) {
        List<View> views = new ArrayList<View>();
        for (ViewType type : ViewType.values()) {
            View v = type == ViewType.PRIVACY_ICON_IMAGE_VIEW ? null : getViewByType(root, type);
            if (v != null) {
                views.add(v);
            }
        }
        return views;
    }

    public void setOnClickListener(View root, View.OnClickListener listener) {
        for (View v : getClickableViews(root)) {
            v.setOnClickListener(listener);
        }
    }

    public void renderView(View root, AbstractNativeAdAdapter adapter) {
        setText(root, ViewType.TITLE_TEXT_VIEW, adapter.getTextAsset(AssetType.TITLE_TEXT));
        setText(root, ViewType.DESCRIPTION_TEXT_VIEW, adapter.getTextAsset(AssetType.DESCRIPTION_TEXT));
        setText(root, ViewType.CALL_TO_ACTION_VIEW, adapter.getTextAsset(AssetType.CALL_TO_ACTION_TEXT));
        setText(root, ViewType.SPONSORED_TEXT_VIEW, adapter.getTextAsset(AssetType.SPONSORED_TEXT));
        setText(root, ViewType.AGE_TEXT_VIEW, adapter.getTextAsset(AssetType.AGE_TEXT));
        setText(root, ViewType.WARNING_TEXT_VIEW, adapter.getTextAsset(AssetType.WARNING_TEXT));
        String rating = adapter.getTextAsset(AssetType.RATING);
        View ratingView = getViewByType(root, ViewType.RATING_VIEW);
        if (ratingView instanceof RatingBar && rating != null) {
            try {
                ((RatingBar) ratingView).setRating(Float.parseFloat(rating));
            } catch (NumberFormatException ignored) {
            }
        } else {
            setText(root, ViewType.RATING_VIEW, rating);
        }
        setImage(getViewByType(root, ViewType.ICON_IMAGE_VIEW), adapter.getImageAsset(AssetType.ICON_IMAGE));
        setImage(getViewByType(root, ViewType.PRIVACY_ICON_IMAGE_VIEW), adapter.getImageAsset(AssetType.PRIVACY_ICON_IMAGE));
        View mainImage = getViewByType(root, ViewType.MAIN_IMAGE_VIEW);
        View mediaView = getViewByType(root, ViewType.MEDIA_VIEW);
        if (mainImage == null && mediaView instanceof AdClientMediaView) {
            mainImage = ((AdClientMediaView) mediaView).getMainImage();
        }
        setImage(mainImage, adapter.getImageAsset(AssetType.MAIN_IMAGE));
    }

    private void setText(View root, ViewType type, String text) {
        View v = getViewByType(root, type);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    private static void setImage(View v, ImageAsset asset) {
        if (!(v instanceof ImageView) || asset == null) {
            return;
        }
        if (asset.getDrawable() != null) {
            ((ImageView) v).setImageDrawable(asset.getDrawable());
        } else if (asset.getBitmap() != null) {
            ((ImageView) v).setImageBitmap(asset.getBitmap());
        }
    }

    /** Puts a network's ad view into the layout root; with moveChildren the root's children move into it. */
    public static void insertAdNetworkAdView(View root, View networkView, boolean moveChildren) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        if (moveChildren && networkView instanceof ViewGroup) {
            while (group.getChildCount() > 0) {
                View child = group.getChildAt(0);
                group.removeViewAt(0);
                ((ViewGroup) networkView).addView(child);
            }
        }
        networkView.setTag(NETWORK_AD_VIEW_TAG);
        group.addView(networkView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes a network's ad view out of the layout root; with moveChildren its children go back to the root. */
    public static void removeAdNetworkAdView(View root, boolean moveChildren) {
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        View networkView = group.findViewWithTag(NETWORK_AD_VIEW_TAG);
        if (networkView == null || networkView.getParent() != group) {
            return;
        }
        group.removeView(networkView);
        if (moveChildren && networkView instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) networkView;
            while (wrapper.getChildCount() > 0) {
                View child = wrapper.getChildAt(0);
                wrapper.removeViewAt(0);
                group.addView(child);
            }
        }
    }
}
