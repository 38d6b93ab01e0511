/*
 * Holds the size, offset and behaviour flags for an expanded MRAID ad, in device pixels. The
 * constructor starts with the full screen size. applyProperties overwrites whichever values a JSON
 * string supplies, converting dp to pixels, and then clampToScreen shrinks the size to fit the
 * screen while keeping its aspect ratio.
 */
package com.nordenor.android.sdk.view.mraid;

import android.util.DisplayMetrics;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.view.AdClientView;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandProperties
{
    /**
     * Volatile so a reader on another thread sees the latest value written by applyProperties.
     */
    private volatile int width;
    private volatile int height;

	public int offsetX = 0;
	public int offsetY = 0;

    public boolean modal = true;
    private int screenWidth;
    private int screenHeight;
    private float density;
    public boolean customClose;
    private AdClientView adView;
    public boolean swipeIgnored;

	/**
	 * The screen size is read once here and not refreshed, so clampToScreen always compares
	 * against these values.
	 */
	public ExpandProperties(AdClientView view)
    {
        final DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        adView = view;
        density = view.getResources().getDisplayMetrics().density;
    }

    public void applyProperties(String properties)
    {
        try
        {
            final JSONObject jsonObject = new JSONObject(properties);
            if(jsonObject.has("width"))
            {
                // Values arrive in dp, are scaled by density and then truncated; 320 at density
                // 2.0 becomes 640 pixels.
                width = (int) ((jsonObject.getInt("width") * density));
            }
            if(jsonObject.has("height"))
            {
                height = (int) (jsonObject.getInt("height") * density);
            }
            if(jsonObject.has("useCustomClose"))
            {
                customClose = jsonObject.getBoolean("useCustomClose");
                // Only clears the image, on the view's thread through postRunnable; a later false
                // does not restore it.
                if(customClose && adView.getCloseButton() != null)
                {
                    adView.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            adView.getCloseButton().setImageDrawable(null);
                        }
                    });
                }
            }

            if(jsonObject.has("x"))
            {
				offsetX = (int) (jsonObject.getInt("x") * density);
            }
            if(jsonObject.has("y"))
            {
				offsetY = (int) (jsonObject.getInt("y") * density);
            }
            if(jsonObject.has("isModal"))
            {
                modal = jsonObject.getBoolean("isModal");
            }
            if(jsonObject.has("ignoreSwipe")) {
                this.swipeIgnored = jsonObject.getBoolean("ignoreSwipe");
            }
        }
        catch (JSONException e)
        {
            // A malformed value stops parsing at that key, keys already read stay applied, and the
            // clamp below still runs.
            AdClientLog.e("AdClientSDK", e.getMessage(),e);
        }
        clampToScreen();
    }

    public boolean isCustomClose() {
        return customClose;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private void clampToScreen()
    {
        // Nothing changes when both sides already fit, and offsets are never clamped.
        if(width <= screenWidth && height <= screenHeight)
            return;
        // Keeps the height-to-width ratio. On a 1080x1920 screen, 1440x1440 gives ratio 1,
        // diffWidth 360 and diffHeight -480, so width caps at 1080 and height becomes 1080;
        // 800x2400 gives ratio 3, diffWidth -840 and diffHeight 480, so height caps at 1920 and
        // width becomes 640.
        final float ratio = ((float) height) / width;
        int diffWidth = (int) ((width - screenWidth) * ratio);
        int diffHeight = height - screenHeight;
        if(diffWidth > diffHeight)
        {
            width = screenWidth;
            height = (int) (width * ratio);
        }
        else
        {
            height = screenHeight;
            width = (int) (height / ratio);
        }
    }
}
