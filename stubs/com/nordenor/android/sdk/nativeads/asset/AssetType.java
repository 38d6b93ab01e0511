// Stand-in for the ad SDK's missing core: kinds of native ad assets.
package com.nordenor.android.sdk.nativeads.asset;

public enum AssetType {
    TITLE_TEXT, SUBTITLE_TEXT, DESCRIPTION_TEXT, CALL_TO_ACTION_TEXT, RATING, SPONSORED_TEXT, AGE_TEXT, WARNING_TEXT,
    ICON_IMAGE, MAIN_IMAGE, PRIVACY_ICON_IMAGE
}
