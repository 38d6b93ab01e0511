package com.nordenor.android.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.nordenor.android.sdk.a.GpsLocationTracker;
import com.nordenor.android.sdk.b.CloseIconDrawable;
import com.nordenor.android.sdk.c.ConnectionError;
import com.nordenor.android.sdk.c.DefaultRetryPolicy;
import com.nordenor.android.sdk.c.NetworkResponse;
import com.nordenor.android.sdk.c.RequestError;
import com.nordenor.android.sdk.c.ServerError;
import com.nordenor.android.sdk.install.localization.LocalizedStrings;
import com.nordenor.android.sdk.video.VideoPlayerView;
import com.nordenor.android.sdk.video.VideoState;
import com.nordenor.android.sdk.video.messages.VideoMessageHandler;
import com.nordenor.android.sdk.video.messages.commands.PauseCommand;
import com.nordenor.android.sdk.video.messages.commands.SeekCommand;
import com.nordenor.android.sdk.video.messages.commands.SetDataSourceCommand;
import com.nordenor.android.sdk.video.messages.commands.StartCommand;
import com.nordenor.android.sdk.video.messages.commands.StopCommand;
import com.nordenor.android.sdk.view.AdClientView;
import com.nordenor.android.sdk.view.mraid.DialogController;
import com.nordenor.android.sdk.view.mraid.ExpandProperties;
import com.nordenor.android.sdk.view.mraid.MraidEventFirer;
import com.nordenor.android.sdk.view.mraid.MraidEventType;
import com.nordenor.android.sdk.view.mraid.PlacementType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localizedStringsFallBackToTheDefaultFile() {
        LocalizedStrings strings = new LocalizedStrings();
        assertEquals("Install", strings.get("install_button"));
        assertNull(strings.get("no_such_key"));
    }

    @Test
    public void retryPolicyGrowsTheTimeoutThenGivesUpWithTheError() throws RequestError {
        DefaultRetryPolicy policy = new DefaultRetryPolicy();
        RequestError error = new ConnectionError(new java.io.IOException("reset"));
        policy.retry(error);
        assertEquals(5000, policy.getCurrentTimeout());
        try {
            policy.retry(error);
            fail();
        } catch (RequestError thrown) {
            assertSame(error, thrown);
            assertEquals(10000, policy.getCurrentTimeout());
        }
        NetworkResponse response = new NetworkResponse(503, new byte[0], Collections.<String, String>emptyMap(), false, 10);
        assertEquals(503, new ServerError(response).networkResponse.statusCode);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void expandPropertiesScaleByDensityAndFitTheScreen() {
        AdClientView view = new AdClientView(RuntimeEnvironment.getApplication());
        ExpandProperties properties = new ExpandProperties(view);
        properties.applyProperties("{\"width\":300,\"height\":200,\"x\":10,\"useCustomClose\":true,\"isModal\":false}");
        assertEquals(600, properties.getWidth());
        assertEquals(400, properties.getHeight());
        assertEquals(20, properties.offsetX);
        assertFalse(properties.modal);
        idleMain();
        assertNull(view.getCloseButton().getDrawable());

        // 1400x2000 px on a 720x1280 screen: the width overflows more, so it is fitted and the height follows.
        properties.applyProperties("{\"width\":700,\"height\":1000}");
        assertEquals(720, properties.getWidth());
        assertTrue(properties.getHeight() <= 1280);
    }

    @Test
    public void mraidDialogAndEventsCallIntoThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdClientView view = new AdClientView(activity);
        activity.setContentView(view);
        WebView webView = view.getWebView();
        new MraidEventFirer(view).fireEvent(MraidEventType.ERROR);
        idleMain();
        assertEquals("mraid.fireError('error');", shadowOf(webView).getLastEvaluatedJavascript());
        new MraidEventFirer(view).fireEvent(MraidEventType.READY);
        idleMain();
        assertEquals("mraid.fireEvent('ready');", shadowOf(webView).getLastEvaluatedJavascript());

        new DialogController(webView).showDialog("Leave?", "{\"yes\":\"Yes\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMain();
        assertEquals("mraid.nativeDialogCallback(\"Yes\");", shadowOf(webView).getLastEvaluatedJavascript());
        DialogController controller = new DialogController(webView);
        controller.showDialog("Pick", "{\"a\":\"A\",\"b\":2}");
        assertEquals("2", ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        controller.showDialog("Leave?", "{}");
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());

        assertSame(PlacementType.INTERSTITIAL, PlacementType.fromTypeCode(1));
        assertNull(PlacementType.fromTypeCode(7));
    }

    @Test
    public void gpsTrackerTakesOneFixAndBuildsTheLocationParams() {
        ReflectionHelpers.setStaticField(GpsLocationTracker.class, "instance", null); // a singleton: not one an earlier test made
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        GpsLocationTracker tracker = GpsLocationTracker.getInstance(RuntimeEnvironment.getApplication());

        assertTrue(tracker.startWatching(RuntimeEnvironment.getApplication(), 1));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(52.5);
        fix.setLongitude(13.25);
        fix.setTime(System.currentTimeMillis() - 1000);
        shadowOf(manager).simulateLocation(fix);
        idleMain();

        assertFalse(tracker.isWatching());
        assertEquals(52.5, tracker.getLocation().getLatitude(), 0);
        assertEquals("&lat=52.5&lon=13.25", tracker.buildLocationParams());
    }

    @Test
    public void videoCommandsRunInOrderAndSkipWhatTheStateForbids() {
        String video = "http://127.0.0.1/ad.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(10000, 0));
        VideoPlayerView player = new VideoPlayerView(RuntimeEnvironment.getApplication());
        VideoMessageHandler handler = new VideoMessageHandler();

        handler.enqueue(new StopCommand(player));
        handler.enqueue(new SetDataSourceCommand(player, video, null));
        handler.enqueue(new StartCommand(player));
        handler.enqueue(new SeekCommand(player, 4000));
        handler.enqueue(new PauseCommand(player));
        handler.enqueue(new StopCommand(player));
        idleMain();

        assertSame(VideoState.PAUSED, player.getState());
        handler.release();
        handler.enqueue(new StartCommand(player));
        idleMain();
        assertSame(VideoState.PAUSED, player.getState());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void closeIconDrawsAWhiteCross() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CloseIconDrawable icon = new CloseIconDrawable();
        icon.setBounds(0, 0, 100, 100);
        icon.draw(new Canvas(bitmap));
        assertEquals(Color.WHITE, bitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, bitmap.getPixel(20, 80));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(50, 10));
    }
}
