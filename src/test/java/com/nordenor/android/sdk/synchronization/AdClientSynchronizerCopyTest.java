package com.nordenor.android.sdk.synchronization;

import android.content.Intent;
import android.net.Uri;

import com.nordenor.android.sdk.TestServer;
import com.nordenor.android.sdk.install.InstallAction;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.SyncType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdClientSynchronizerCopyTest {

    @Test
    public void sendsTheBeaconsOfItsTypeToTheServerOverPinnedHttps() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AdClientSynchronizerCopy.class);
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(start, 0));
        try (TestServer server = new TestServer(true)) {
            SyncData data = new SyncData();
            data.setClickBeacons(new String[]{"/click?id=1", "/click?id=2"});
            data.setImpressionBeacons(new String[]{"/impression"});
            Intent intent = new Intent()
                    .putExtra(ParamsType.AD_SERVER_URL.getUrlField(), server.url("/"))
                    .putExtra("syncData", data)
                    .putExtra("syncType", SyncType.CLICK_BEACONS_SYNCHRONIZATION);

            Robolectric.setupService(AdClientSynchronizerCopy.class).onHandleIntent(intent);

            assertEquals("/click?id=1", server.take());
            assertEquals("/click?id=2", server.take());
        }
    }

    @Test
    public void startsTheInstallerForAFreshInstallActionInsteadOfSyncing() throws Exception {
        File apk = File.createTempFile("offer", ".apk");
        Intent intent = new Intent().putExtra(InstallAction.EXTRA, new InstallAction(apk, "com.example.offer", 3));

        Robolectric.setupService(AdClientSynchronizerCopy.class).onHandleIntent(intent);

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
