// Stand-in for the ad SDK's missing core: a banner view provided by an ad network.
package com.nordenor.android.sdk.view;

import android.view.View;

public class ProvidedView {
    private final View view;

    public ProvidedView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void destroy() {
    }
}
