// Stand-in for the ad SDK's missing core: its banner / MRAID ad view, with a close button.
package com.nordenor.android.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.nordenor.android.sdk.b.CloseIconDrawable;

public class AdClientView extends AbstractAdClientView {
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private ImageView closeButton;

    public AdClientView(Context context) {
        super(context);
    }

    public ImageView getCloseButton() {
        if (closeButton == null) {
            closeButton = new ImageView(getContext());
            closeButton.setImageDrawable(new CloseIconDrawable());
        }
        return closeButton;
    }

    public void postRunnable(Runnable runnable) {
        uiHandler.post(runnable);
    }
}
