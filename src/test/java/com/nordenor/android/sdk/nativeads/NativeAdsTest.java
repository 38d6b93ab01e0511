package com.nordenor.android.sdk.nativeads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.nordenor.android.sdk.nativeads.asset.AssetType;
import com.nordenor.android.sdk.type.AdNetworkType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each network adapter, driven by AdClientNativeAd: no ad when the network has none; else assets, rendered and bound. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private static final String ICON = "http://127.0.0.1/icon.png";
    private static final String IMAGE = "http://127.0.0.1/image.png";

    private final List<String> events = new ArrayList<>();
    private AdClientNativeAd nativeAd;
    private LinearLayout root;
    private TextView title;
    private AdClientMediaView mediaView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        AdClientNativeAdBinder binder = new AdClientNativeAdBinder(0);
        title = add(new TextView(activity), binder, ViewType.TITLE_TEXT_VIEW);
        add(new TextView(activity), binder, ViewType.DESCRIPTION_TEXT_VIEW);
        add(new Button(activity), binder, ViewType.CALL_TO_ACTION_VIEW);
        add(new ImageView(activity), binder, ViewType.ICON_IMAGE_VIEW);
        add(new ImageView(activity), binder, ViewType.PRIVACY_ICON_IMAGE_VIEW);
        for (ViewType type : new ViewType[]{ViewType.AGE_TEXT_VIEW, ViewType.SPONSORED_TEXT_VIEW, ViewType.WARNING_TEXT_VIEW}) {
            add(new TextView(activity), binder, type);
        }
        mediaView = add(new AdClientMediaView(activity), binder, ViewType.MEDIA_VIEW);
        activity.setContentView(root);
        nativeAd = new AdClientNativeAd(activity);
        nativeAd.setRenderer(new AdClientNativeAdRenderer(binder));
        nativeAd.setNativeAdListener(new AbstractNativeAdListener() {
            public void onReceivedAd(Context c, AdClientNativeAd ad, boolean fromNetwork) { events.add("received"); }
            public void onFailedToReceiveAd(Context c, AdClientNativeAd ad, String message) { events.add("failed"); }
            public void onClickedAd(Context c, AdClientNativeAd ad) { events.add("clicked"); }
            public void onShowedAd(Context c, AdClientNativeAd ad) { events.add("showed"); }
        });
    }

    private <V extends View> V add(V view, AdClientNativeAdBinder binder, ViewType type) {
        view.setId(View.generateViewId());
        root.addView(view);
        binder.bind(type, view.getId());
        return view;
    }

    private String load(AdNetworkType network, String params) throws Exception {
        events.clear();
        nativeAd.load(network, new JSONObject(params));
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return String.join(",", events);
    }

    /** No ad without one; with the ad handed to the network, its title becomes an asset and shows in the bound view. */
    private void check(AdNetworkType network, String params, Runnable handAdToNetwork) throws Exception {
        assertEquals("failed", load(network, params));
        handAdToNetwork.run();
        assertEquals("received", load(network, params));
        assertEquals("Title", nativeAd.getAdapter().getTextAsset(AssetType.TITLE_TEXT));
        assertTrue(nativeAd.bindView(root));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Title", title.getText().toString());
    }

    @Test
    public void adMob() throws Exception {
        check(AdNetworkType.AD_MOB, "{APPLICATION_ID:'app',PUBLISHER_ID:'unit'}", () -> com.google.android.gms.ads.AdLoader.nextAd =
                new com.google.android.gms.ads.formats.NativeAppInstallAd("Title", "Body", "Install", ICON, IMAGE));
        assertTrue(root.getChildAt(0) instanceof com.google.android.gms.ads.formats.NativeAppInstallAdView);
    }

    @Test
    public void appLovin() throws Exception {
        check(AdNetworkType.APPLOVIN, "{API_KEY:'key'}", () -> com.applovin.nativeAds.AppLovinNativeAdService.nextAd =
                new com.applovin.nativeAds.AppLovinNativeAd("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void appnext() throws Exception {
        check(AdNetworkType.APPNEXT, "{PLACEMENT_ID:'p'}", () -> com.appnext.nativeads.NativeAd.nextAd =
                new com.appnext.nativeads.NativeAd("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void avocarrot() throws Exception {
        check(AdNetworkType.AVOCARROT, "{PLACEMENT_ID:'p'}", () -> com.avocarrot.sdk.nativeassets.NativeAssetsAdPool.nextAd =
                new com.avocarrot.sdk.nativeassets.model.NativeAssets("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void facebook() throws Exception {
        check(AdNetworkType.FACEBOOK, "{PLACEMENT_ID:'p'}", () -> com.facebook.ads.NativeAd.nextAd =
                new com.facebook.ads.NativeAd("Title", "Body", "Go", ICON, IMAGE));
    }

    @Test
    public void flurry() throws Exception {
        check(AdNetworkType.FLURRY, "{API_KEY:'key',ADSPASE_ID:'space'}", () -> com.flurry.android.ads.FlurryAdNative.nextAd =
                new com.flurry.android.ads.FlurryAdNative(flurryAssets()));
    }

    private static java.util.Map<String, String> flurryAssets() {
        java.util.Map<String, String> assets = new java.util.HashMap<>();
        String[][] pairs = {{"headline", "Title"}, {"summary", "Text"}, {"callToAction", "Go"}, {"secImage", ICON},
                {"secHqImage", IMAGE}, {"secHqBrandingLogo", ICON}};
        for (String[] pair : pairs) {
            assets.put(pair[0], pair[1]);
        }
        return assets;
    }

    @Test
    public void inLocoMedia() throws Exception {
        check(AdNetworkType.IN_LOCO_MEDIA, "{APPLICATION_ID:'app',AD_UNIT_ID:'unit'}", () -> com.inlocomedia.android.ads.nativeads.NativeAdManager.nextAd =
                new com.inlocomedia.android.ads.nativeads.NativeAdResponse("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void mobVista() throws Exception {
        check(AdNetworkType.MOBVISTA, "{APPLICATION_ID:'app',API_KEY:'key',AD_UNIT_ID:'unit'}", () -> com.mobvista.msdk.out.MvNativeHandler.nextAd =
                new com.mobvista.msdk.out.Campaign("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void moPub() throws Exception {
        check(AdNetworkType.MO_PUB, "{AD_UNIT_ID:'unit'}", () -> com.mopub.nativeads.MoPubNative.nextAd = new com.mopub.nativeads.NativeAd(
                new com.mopub.nativeads.StaticNativeAd("Title", "Text", "Go", ICON, IMAGE)));
    }

    @Test
    public void myTarget() throws Exception {
        check(AdNetworkType.MY_TARGET, "{SLOT_ID:7}", () -> com.my.target.nativeads.NativeAd.nextAd =
                new com.my.target.nativeads.banners.NativePromoBanner("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void pubnative() throws Exception {
        check(AdNetworkType.PUBNATIVE_SDK, "{API_KEY:'token',PLACEMENT_ID:'p'}", () -> net.pubnative.sdk.core.request.PNRequest.nextAd =
                new net.pubnative.sdk.core.request.PNAdModel("Title", "Text", "Go", ICON, IMAGE));
    }

    @Test
    public void startApp() throws Exception {
        check(AdNetworkType.START_APP, "{APPLICATION_ID:'app'}", () -> com.startapp.android.publish.ads.nativead.StartAppNativeAd.nextAd =
                new com.startapp.android.publish.ads.nativead.NativeAdDetails("Title", "Text",
                        com.startapp.android.publish.ads.nativead.StartAppNativeAd.CampaignAction.OPEN_MARKET, ICON, IMAGE));
    }

    @Test
    public void yandex() throws Exception {
        check(AdNetworkType.YANDEX, "{API_KEY:'key',BLOCK_ID:'block'}", () -> com.yandex.mobile.ads.nativeads.NativeAdLoader.nextAd =
                new com.yandex.mobile.ads.nativeads.NativeContentAd(new com.yandex.mobile.ads.nativeads.NativeAdAssets("Title", "Text", "Go", null, null)));
    }

    /** A network's own media view goes into the media view; the next ad's plain image replaces it. */
    @Test
    public void mediaViewShowsAThirdPartyViewThenAnImage() throws Exception {
        com.facebook.ads.NativeAd.nextAd = new com.facebook.ads.NativeAd("Title", "Body", "Go", ICON, IMAGE);
        load(AdNetworkType.FACEBOOK, "{PLACEMENT_ID:'p'}");
        nativeAd.bindView(root);
        assertTrue(mediaView.getThirdPartyView() instanceof com.facebook.ads.MediaView);
        assertTrue(((View) mediaView.getThirdPartyView().getParent()).isShown());
        assertFalse(mediaView.getMainImage().isShown());

        Bitmap image = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        com.yandex.mobile.ads.nativeads.NativeAdLoader.nextAd = new com.yandex.mobile.ads.nativeads.NativeContentAd(
                new com.yandex.mobile.ads.nativeads.NativeAdAssets("Title", "Text", "Go", null, new com.yandex.mobile.ads.nativeads.NativeAdImage(image)));
        load(AdNetworkType.YANDEX, "{API_KEY:'key',BLOCK_ID:'block'}");
        nativeAd.bindView(root);
        assertFalse(mediaView.hasThirdPartyView());
        assertTrue(mediaView.getMainImage().isShown());
        assertSame(image, ((BitmapDrawable) mediaView.getMainImage().getDrawable()).getBitmap());
    }
}
