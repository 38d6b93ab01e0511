/*
 * Handles each intent on the IntentService worker thread, one after another, either by starting an
 * install activity or by sending ad beacon requests. onHandleIntent first lets handleInstallAction
 * consume install intents. Otherwise it reads an ad server URL, a SyncData and a SyncType from the
 * extras. getBeaconUrls picks one beacon array by type, sendBeacons resolves each entry against
 * the server URL, and requestBeacon sends a GET over TLS that trusts a bundled certificate.
 * Nothing is kept between intents.
 */
package com.nordenor.android.sdk.synchronization;

import android.app.IntentService;
import android.content.Intent;

import com.nordenor.android.sdk.install.InstallAction;
import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.type.SyncType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Class responsible for synchronizing all beacons requests in background thread. For example: sending click
 * and impressions beacons.
 */
public class AdClientSynchronizerCopy extends IntentService {

	/**
	 * General constructor.
	 */
	public AdClientSynchronizerCopy(){
		super("AdClientSynchronizerService");
	}
	
	/* (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		if(intent == null)
			return;
        // Any intent that InstallAction turns into an action stops here, whether or not an install
        // activity was started, so it never reaches the beacon path.
        if(handleInstallAction(intent))
            return;

        String adServerUrl = intent.getStringExtra(ParamsType.AD_SERVER_URL.getUrlField());
        SyncData syncData = (SyncData) intent.getSerializableExtra("syncData");

        // Both extras are required, and a missing one ends the intent after a debug log. The sync
        // type is not checked here.
        if (adServerUrl == null || syncData == null) {
            AdClientLog.d("AdClientSDK", "Can't find parameters. Aborting synchronization...");
            return;
        }

        AdClientLog.d("AdClientSDK", "Synchronization intent received...");

        try {
            // A null syncType makes the switch in getBeaconUrls throw NullPointerException, which
            // lands in this catch. So do runtime failures from requestBeacon and the IOException
            // that stops the beacon loop.
            final SyncType syncType = (SyncType) intent.getSerializableExtra("syncType");
            sendBeacons(adServerUrl, syncType, syncData);
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", "Synchronization has failed", e);
        }

        AdClientLog.d("AdClientSDK", "Done.");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AdClientLog.d("AdClientSDK", "Synchronizing service started...");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AdClientLog.d("AdClientSDK", "Synchronizing service stopped...");
	}

    private boolean handleInstallAction(Intent intent) {
        boolean handled = false;
        InstallAction action = InstallAction.fromIntent(intent);
        if (action != null) {
            // Install actions are only honoured for one day
            if (action.apkFile.isFile() && System.currentTimeMillis() < action.timestamp + 86400000L &&
                    !Util.isPackageInstalled(this, action.packageName, action.packageVersion)) {
                startActivity(action.createInstallIntent(this));
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Requests beacons one at a time in array order, each resolved against the ad server URL (an
     * absolute beacon URL stays as it is). An IOException from any request is not caught
     * here, so it skips the remaining beacons and reaches the catch in onHandleIntent.
     */
    private void sendBeacons(String adServerUrl, SyncType syncType, SyncData syncData) throws IOException {
        String[] beacons = getBeaconUrls(syncType, syncData);

        if (beacons != null) {
            for (String beacon : beacons) {
                AdClientLog.d("AdClientSDK", "Requesting " + beacon + " ; with type: " + syncType);
                // Resolution follows java.net.URL rules, so a base path /a/b with beacon c gives
                // /a/c. A malformed URL throws MalformedURLException, which is an IOException, so
                // it ends the loop the same way a failed request does.
                requestBeacon(new URL(new URL(adServerUrl), beacon).toString(), syncType);
            }
        }
    }

    /**
     * Returns null for any type other than the four handled ones. sendBeacons treats that as
     * nothing to send, and it treats a getter that returns null the same way.
     */
    private String[] getBeaconUrls(SyncType syncType, SyncData syncData) {
        String[] beacons;
        switch (syncType) {
            case IMPRESSION_BEACONS_SYNCHRONIZATION: {
                beacons = syncData.getImpressionBeacons();
                break;
            }
            case NO_IMPRESSION_BEACONS_SYNCHRONIZATION: {
                beacons = syncData.getNoImpressionBeacons();
                break;
            }
            case CLICK_BEACONS_SYNCHRONIZATION: {
                beacons = syncData.getClickBeacons();
                break;
            }
            case AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION: {
                beacons = syncData.getAdOpportunityBeacons();
                break;
            }
            default:
                beacons = null;
        }

        return beacons;
    }

    /**
     * Rebuilds the trust setup for every beacon, then sends one GET. Security setup failures are
     * logged and swallowed, so the next beacon still goes out. IOExceptions and runtime exceptions
     * propagate to the caller.
     */
    private void requestBeacon(String srtUrl, SyncType syncType) throws IOException {
        HttpsURLConnection connection = null;
        URL url;
        try {
            url = new URL(srtUrl);
            // Load CAs from an InputStream
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // The raw resource is looked up by name at run time. getIdentifier returns 0 when no
            // such resource exists, and openRawResource then throws Resources.NotFoundException,
            // which is not caught here.
            InputStream caInput = getResources().openRawResource(getResources().getIdentifier(
                    "certificate", "raw", getPackageName()));
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }
            AdClientLog.d("AdClientSDK", "[HttpFacadeURLConnection] : ca=" +
                    ((X509Certificate) ca).getSubjectDN());
            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // load(null, null) initialises an empty store. Without it, setCertificateEntry would
            // throw KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            // Create an SSLContext that uses our TrustManager
            SSLContext context = SSLContext.getInstance("TLS");
            // The store holds only the bundled certificate, so the server is checked against that
            // one anchor rather than the platform CA list. This applies only to this connection,
            // because the socket factory is set on it alone.
            context.init(null, tmf.getTrustManagers(), null);
            // The cast requires an https URL; an http beacon would throw ClassCastException.
            connection = (HttpsURLConnection) url.openConnection();
            // Connecting and reading each wait at most 2000 ms, and a timeout surfaces as an
            // IOException.
            connection.setReadTimeout(2000);
            connection.setConnectTimeout(2000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            connection.addRequestProperty("X-Requested-With", getPackageName());
            connection.addRequestProperty("Accept", "application/json");
            connection.addRequestProperty("X-Screen-Width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
            connection.addRequestProperty("X-Screen-Height", String.valueOf(getResources().getDisplayMetrics().heightPixels));
            connection.setSSLSocketFactory(context.getSocketFactory());
            String userAgent = AbstractAdClientView.getUserAgent();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.connect();
            // Only the status code is read, never the body. Codes of 400 and above get the error
            // log line.
            int statusCode = connection.getResponseCode();

            if (statusCode >= 400) {
                AdClientLog.d("AdClientSDK", syncType + ": Error " + statusCode + " requesting " + url);
            } else {
                AdClientLog.d("AdClientSDK", "statusCode = " + statusCode + ",  " + syncType + ": Sent impression beakon " + url);
            }
        } catch (CertificateException e) {
            AdClientLog.e("AdClientSDK", "CertificateException ", e);
        }  catch (NoSuchAlgorithmException e) {
            AdClientLog.e("AdClientSDK", "NoSuchAlgorithmException ", e);
        } catch (KeyStoreException e) {
            AdClientLog.e("AdClientSDK", "KeyStoreException ", e);
        } catch (KeyManagementException e) {
            AdClientLog.e("AdClientSDK", "KeyManagementException ", e);
        } finally {
            // Runs on every exit once a connection was opened, including when an exception
            // propagates.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
