/*
 * Ad listener that asks its LoginScreen to load a new interstitial each time the shown one is
 * closed; load and open events do nothing.
 */
package independenceday.photovideolock.login;

import com.google.android.gms.ads.AdListener;

class LoginScreenAdListener extends AdListener {

    final LoginScreen loginScreen;

    LoginScreenAdListener(LoginScreen loginScreen) {
        super();
        this.loginScreen =loginScreen;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        loginScreen.loadAdmobAd();
    }

    @Override
    public void onAdOpened() {

    }
}
