package com.nordenor.android.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.nordenor.android.sdk.listeners.ClientAdListener;
import com.nordenor.android.sdk.networks.AdNetworkConfig;
import com.nordenor.android.sdk.networks.BannerExclusionList;
import com.nordenor.android.sdk.networks.adapters.SmaatoSupport;
import com.nordenor.android.sdk.type.AdNetworkType;
import com.nordenor.android.sdk.type.AdType;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.view.AbstractAdClientView;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.ProvidedInterstitial;
import com.nordenor.android.sdk.view.ProvidedView;
import com.smaato.soma.BannerView;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.video.Video;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdServingTest {

    /** An ad view whose listener records the events it gets. */
    private static AdClientView adView(List<String> events) {
        AdClientView view = new AdClientView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setConfiguration(Collections.<ParamsType, Object>singletonMap(ParamsType.VIEW_BACKGROUND, Color.BLUE));
        view.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView v) { events.add("received"); }
            public void onFailedToReceiveAd(AbstractAdClientView v) { events.add("failed"); }
            public void onClickedAd(AbstractAdClientView v) { events.add("clicked"); }
            public void onLoadingAd(AbstractAdClientView v, String s) { events.add("loading"); }
            public void onClosedAd(AbstractAdClientView v) { events.add("closed"); }
        });
        return view;
    }

    @Test
    public void smaatoBannerAndInterstitialsAreBuiltAndReportNoAd() throws Exception {
        List<String> events = new ArrayList<>();
        AdClientView view = adView(events);
        JSONObject response = new JSONObject("{\"PUBLISHER_ID\":\"1100\",\"ADSPASE_ID\":\"1300\"}");
        SmaatoSupport smaato = new SmaatoSupport(AdNetworkType.SMAATO, response);

        ProvidedView banner = smaato.getProvidedView(view.getContext(), AdType.BANNER_300X250, view, false);
        assertTrue(banner.getView() instanceof BannerView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getView().getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(250, params.height);
        assertEquals(Color.BLUE, ((ColorDrawable) banner.getView().getBackground()).getColor());
        assertNull(smaato.getProvidedView(view.getContext(), AdType.INTERSTITIAL, view, false));

        ProvidedInterstitial interstitial = smaato.getProvidedInterstitial(view.getContext(), view);
        assertTrue(interstitial.getAd() instanceof Interstitial);
        response.put("SMAATO_INTERSTITIAL_TYPE", "VIDEO");
        ProvidedInterstitial video = new SmaatoSupport(AdNetworkType.SMAATO, response).getProvidedInterstitial(view.getContext(), view);
        assertTrue(video.getAd() instanceof Video);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "failed", "failed"), events);
    }

    @Test
    public void networkConfigAndExclusionsComeFromTheResponse() throws Exception {
        JSONObject response = new JSONObject("{\"AD_NETWORK\":\"EPOM_APP\",\"PRIORITY\":2,\"CHANNEL\":\"sports\","
                + "\"PARAMETERS\":{\"PLACEMENT_KEY\":\"pk-1\",\"SERVE_DOMAIN\":\"ads.example.test\"},"
                + "\"CLICK_BEACONS\":[\"/c1\",\"/c2\"],\"IMPRESSION_BEACONS\":[\"/i1\"]}");
        AdNetworkConfig config = new AdNetworkConfig(response);
        assertEquals("pk-1", config.getPlacementKey());
        assertEquals("sports", config.getChannel());
        assertEquals("http://ads.example.test/ads-api/", config.getBaseUrl());
        assertArrayEquals(new String[]{"/c1", "/c2"}, config.getTrackingInfo().getClickBeacons());
        assertTrue(AdNetworkConfig.isEpomApp(response.getString("AD_NETWORK")));

        BannerExclusionList exclusions = new BannerExclusionList();
        assertNull(exclusions.getExcludedBannersParam(7));
        exclusions.addExcludedBanner(11L);
        exclusions.addExcludedBanner(12L);
        exclusions.addExcludedBanner(11L);
        assertEquals("&passExcluded=7~11-12", exclusions.getExcludedBannersParam(7));
        assertTrue(BannerExclusionList.isMobileNetwork("EPOM_MOBILE_NETWORK"));
        assertFalse(BannerExclusionList.isMobileNetwork("EPOM_APP"));
    }
}
