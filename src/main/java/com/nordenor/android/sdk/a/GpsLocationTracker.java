package com.nordenor.android.sdk.a;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;

import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton tracker class to perform location tracking.
 *
 */
public class GpsLocationTracker implements LocationListener {

    private SharedPreferences prefs;
    private LocationManager locationManager;
    private Location lastLocation;

    /**
     * Ids of callers that asked for updates; updates stay registered until the last id is removed
     * or a fix arrives.
     */
    private CopyOnWriteArraySet<Long> watchers = new CopyOnWriteArraySet<Long>();
    private AtomicBoolean watching = new AtomicBoolean(false);
    private final Object lock = new Object();

    private static GpsLocationTracker instance;

    /**
     * Restores the stored fix, so a new instance can reuse a fix under one hour old without asking
     * for updates.
     */
    private GpsLocationTracker(final Context applicationContext) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext.getApplicationContext());
        }
        lastLocation = loadLocation();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized GpsLocationTracker getInstance(final Context applicationContext) {
        if (instance == null) {
            synchronized (GpsLocationTracker.class) {
                instance = new GpsLocationTracker(applicationContext);
            }
        }
        return instance;
    }

    /**
     * Called when the location has changed.
     *
     * <p> There are no restrictions on the use of the supplied Location object.
     *
     * @param location The new location, as a Location object.
     */
    @Override
    public void onLocationChanged(final Location location) {
        // One fix is enough: it is saved and updates are removed, which also drops every watcher
        // id.
        lastLocation = location;
        AdClientLog.d("AdClientSDK", "[GPSSDK] : Location update received " + lastLocation);
        saveLocation(lastLocation);
        removeUpdates();
    }

    /**
     * Called when the provider status changes. This method is called when
     * a provider is unable to fetch a location or if the provider has recently
     * become available after a period of unavailability.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     * @param status   {@link LocationProvider#OUT_OF_SERVICE} if the
     *                 provider is out of service, and this is not expected to change in the
     *                 near future; {@link LocationProvider#TEMPORARILY_UNAVAILABLE} if
     *                 the provider is temporarily unavailable but is expected to be available
     *                 shortly; and {@link LocationProvider#AVAILABLE} if the
     *                 provider is currently available.
     * @param extras   an optional Bundle which will contain provider specific
     *                 status variables.
     *
     *                 <p> A number of common key/value pairs for the extras Bundle are listed
     *                 below. Providers that use any of the keys on this list must
     *                 provide the corresponding value as described below.
     *
     *                 <ul>
     *                 <li> satellites - the number of satellites used to derive the fix
     *                 </ul>
     */
    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {}

    /**
     * Called when the provider is enabled by the user.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public void onProviderEnabled(final String provider) {}

    /**
     * Called when the provider is disabled by the user. If requestLocationUpdates
     * is called on an already disabled provider, this method is called
     * immediately.
     *
     * @param provider the name of the location provider associated with this
     *                 update.
     */
    @Override
    public void onProviderDisabled(final String provider) {}

    /**
     * Check if Location Services enabled
     * @return true, if user allowed to use geolocation services, otherwise false
     */
    @SuppressWarnings("ConstantConditions")
    private boolean isLocationEnabled(final Context context) {
        boolean locationEnabled;
        // From KitKat on, the mode setting decides; if it is missing, the mode stays OFF and
        // location counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            locationEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;

        }else{
            // Before KitKat, location counts as enabled when the allowed-providers list is
            // non-empty.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            locationEnabled = !TextUtils.isEmpty(locationProviders);
        }

        boolean coarsePermissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        boolean finePermissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;

        // Needs location switched on and at least one of the coarse or fine permissions.
        return locationEnabled && (coarsePermissionCheck || finePermissionCheck);
    }


    /**
     * Check if location tracking is running.
     * @return boolean.
     */
    public boolean isWatching() {
        return watching.get();
    }


    /**
     * Returns the last {@link Location} with observed with the provider.
     * @return the last {@link Location}. Can be null.
     */
    public Location getLocation() {
        return lastLocation;
    }

    /**
     * Returns an string representation of the last known location longitude and latitude.
     * @return String with coordinates.
     */
    public String buildLocationParams() {
        // Empty when there is no fix; otherwise it starts with '&' so it can be appended to an
        // existing query, e.g. "&<lat>=51.5&<lon>=-0.12".
        final StringBuilder tmp = new StringBuilder();
        if (lastLocation != null) {
            tmp.append("&");
            tmp.append(ParamsType.LATITUDE.getUrlField()).append('=').append(lastLocation.getLatitude());
            tmp.append("&");
            tmp.append(ParamsType.LONGITUDE.getUrlField()).append('=').append(lastLocation.getLongitude());
        }
        return tmp.toString();
    }

    /**
     * Returns whether updates are running. A fresh fix returns early without recording watchId, so
     * a later stopWatching for that id removes nothing.
     */
    public boolean startWatching(final Context context, final long watchId) {
        if (!isLocationStale()) {
            AdClientLog.d("AdClientSDK", "[GPSSDK] : using old location");
            return watching.get();
        } else {
            AdClientLog.d("AdClientSDK", "[GPSSDK] : watch by: " + watchId);
            if (isLocationEnabled(context)) {
                AdClientLog.d("AdClientSDK", "[GPSSDK] : location services enabled");
                // Updates are already registered; only the id is added.
                if (isWatching()) {
                    watchers.add(watchId);
                    return true;
                }

                // removeUpdates sets the manager to null, so it is fetched again on each new
                // start.
                if (locationManager == null) {
                    locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                }

                try {
                    // Only the network provider is used; if it is disabled nothing is registered
                    // and the method returns false.
                    final String provider = LocationManager.NETWORK_PROVIDER;
                    if (locationManager.isProviderEnabled(provider)) {
                        AdClientLog.d("AdClientSDK", "[GPSSDK] : requestLocationUpdates");
                        // A time and distance of 0 take the first fix as soon as it comes;
                        // onLocationChanged then stops updates.
                        locationManager.requestLocationUpdates(provider, 0, 0, this);
                        watching.set(true);
                        watchers.add(watchId);
                    }
                } catch (SecurityException e) {
                    // A missing permission is logged at debug level and leaves watching false.
                    AdClientLog.d("AdClientSDK", "[GPSSDK] Cannot get location", e);
                } catch (Exception e) {
                    AdClientLog.e("AdClientSDK", "[GPSSDK] Cannot get location", e);
                }
            }
            if (!watching.get()) {
                AdClientLog.w("AdClientSDK", "[GPSSDK] No location aware devices were found.", null);
            }
            return watching.get();
        }
    }

    public boolean stopWatching(final long watchId) {
        boolean watchingRemoved = false;
        // Updates are removed only when this call leaves no watchers; the result is true only in
        // that case.
        if(watchers.contains(watchId) || watching.get()) {
            AdClientLog.d("AdClientSDK", "[GPSSDK] : unWatch: " + lastLocation);
            watchers.remove(watchId);

            if (watchers.isEmpty() && isWatching()) {
                watchingRemoved = removeUpdates();
            }
        }
        return watchingRemoved;
    }

    /**
     * Stop getting location updates.
     */
    private boolean removeUpdates() {
        // State is reset only after the manager call succeeds; on an exception watchers and the
        // flag stay as they were and false is returned.
        boolean updatesRemoved = false;

        try {
            if (locationManager != null) {
                AdClientLog.d("AdClientSDK", "[GPSSDK] : Remove updates for locationManager: " + lastLocation);
                locationManager.removeUpdates(this);
            }
            watchers.clear();
            locationManager = null;
            watching.set(false);
            updatesRemoved = true;
        } catch (Exception e) {
            AdClientLog.e("AdClientSDK", e.getMessage(), e);
        }
        return updatesRemoved;
    }

    /**
     * Save currently found location.
     * @param location the location provided by the {@link LocationManager}, or null
     */
    private void saveLocation(final Location location) {
        // A null location stores only the flag as false; the other keys remain but loadLocation
        // ignores them.
        synchronized (this) {
            AdClientLog.d("AdClientSDK", "[GPSSDK] : saveLastTimeOfGettingLocation");
            final SharedPreferences.Editor editor = prefs.edit();
            if (location != null) {
                editor.putBoolean("PREFS_KEY_LOCATION_AVAILABLE", true);
                editor.putString("PREFS_KEY_PROVIDER", location.getProvider());
                // SharedPreferences has no double type, so coordinates and altitude are stored as
                // strings to keep full precision.
                editor.putString("PREFS_KEY_LATITUDE", String.valueOf(location.getLatitude()));
                editor.putString("PREFS_KEY_LONGITUDE", String.valueOf(location.getLongitude()));
                editor.putString("PREFS_KEY_ALTITUDE", String.valueOf(location.getAltitude()));
                editor.putFloat("PREFS_KEY_SPEED", location.getSpeed());
                editor.putLong("PREFS_KEY_LAST_TIME_OF_GETTING_LOCATION", location.getTime());
                editor.putFloat("PREFS_KEY_ACCURACY", location.getAccuracy());
                editor.putFloat("PREFS_KEY_BEARING", location.getBearing());
                // Fields the platform lacks on older versions are neither written nor read back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    editor.putLong("PREFS_KEY_ELAPSED_REAL_TIME_NANOS", location.getElapsedRealtimeNanos());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editor.putFloat("PREFS_KEY_BEARING_ACCURACY_DEGREES", location.getBearingAccuracyDegrees());
                    editor.putFloat("PREFS_KEY_VERTICAL_ACCURACY_METERS", location.getVerticalAccuracyMeters());
                    editor.putFloat("PREFS_KEY_SPEED_ACCURACY_METERS_PER_SECOND", location.getSpeedAccuracyMetersPerSecond());
                }
            } else {
                editor.putBoolean("PREFS_KEY_LOCATION_AVAILABLE", false);
            }
            // apply writes to disk asynchronously; the in-memory prefs see the change at once.
            editor.apply();
        }
    }

    /**
     * Load last known stored location.
     */
    private Location loadLocation() {
        synchronized (this) {
            Location location = null;
            // Returns null unless a fix was saved with the flag set.
            final boolean locationCacheAvailable = prefs.getBoolean("PREFS_KEY_LOCATION_AVAILABLE", false);
            if (locationCacheAvailable) {
                final String provider = prefs.getString("PREFS_KEY_PROVIDER", "mock");
                location = new Location(provider);
                location.setLatitude(Double.valueOf(prefs.getString("PREFS_KEY_LATITUDE", "0")));
                location.setLongitude(Double.valueOf(prefs.getString("PREFS_KEY_LONGITUDE", "0")));
                location.setAltitude(Double.valueOf(prefs.getString("PREFS_KEY_ALTITUDE", "0")));
                location.setSpeed(prefs.getFloat("PREFS_KEY_SPEED", 0));
                // A missing time defaults to now.
                location.setTime(prefs.getLong("PREFS_KEY_LAST_TIME_OF_GETTING_LOCATION",
                        Calendar.getInstance().getTimeInMillis()));

                location.setAccuracy(prefs.getFloat("PREFS_KEY_ACCURACY", 0));
                location.setBearing(prefs.getFloat("PREFS_KEY_BEARING", 0));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    location.setElapsedRealtimeNanos(prefs.getLong("PREFS_KEY_ELAPSED_REAL_TIME_NANOS", 0));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    location.setBearingAccuracyDegrees(prefs.getFloat("PREFS_KEY_BEARING_ACCURACY_DEGREES", 0));
                    location.setVerticalAccuracyMeters(prefs.getFloat("PREFS_KEY_VERTICAL_ACCURACY_METERS", 0));
                    location.setSpeedAccuracyMetersPerSecond(prefs.getFloat("PREFS_KEY_SPEED_ACCURACY_METERS_PER_SECOND", 0));
                }
            }
            return location;
        }
    }

    /**
     * Checks if the last known location is older than should be used.
     * @return TRUE if so.
     */
    private boolean isLocationStale() {
        synchronized (this) {
            // Stale when there is no fix, when its time equals now, or when it is over 3,600,000
            // ms old; a fix taken at 10:00:00.000 is reused through 11:00:00.000.
            final long currentTime = Calendar.getInstance().getTimeInMillis();
            // a location is kept for at most one hour
            return lastLocation == null || currentTime == lastLocation.getTime() || currentTime - lastLocation.getTime() > 3600000L;
        }
    }
}
