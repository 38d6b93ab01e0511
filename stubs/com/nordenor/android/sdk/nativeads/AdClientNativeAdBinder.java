// Stand-in for the ad SDK's missing core: maps the publisher's native ad layout view ids to their roles.
package com.nordenor.android.sdk.nativeads;

import java.util.EnumMap;
import java.util.Map;

public class AdClientNativeAdBinder {
    public enum ViewType {
        MEDIA_VIEW, PRIVACY_ICON_IMAGE_VIEW, ICON_IMAGE_VIEW, MAIN_IMAGE_VIEW, TITLE_TEXT_VIEW, DESCRIPTION_TEXT_VIEW,
        CALL_TO_ACTION_VIEW, AGE_TEXT_VIEW, SPONSORED_TEXT_VIEW, WARNING_TEXT_VIEW, RATING_VIEW
    }

    private final Map<ViewType, Integer> viewIds = new EnumMap<ViewType, Integer>(ViewType.class);

    public AdClientNativeAdBinder(int layoutId) {
    }

    public AdClientNativeAdBinder bind(ViewType type, int viewId) {
        viewIds.put(type, viewId);
        return this;
    }

    public boolean isBound(ViewType type) {
        return viewIds.containsKey(type);
    }

    public int getViewId(ViewType type) {
        Integer id = viewIds.get(type);
        return id == null ? 0 : id;
    }
}
