/*
 * Keeps one static fix and one list of registered callbacks, both read by the two dynamic-proxy
 * clients that the LocationServices shadow hands out. set stores a fix and posts it to every
 * registered callback on the main looper. requestLocationUpdates registers a callback and posts it
 * the current fix, and removeLocationUpdates drops it. Both factory overloads return the same
 * client objects, so every caller in a test shares that state. The resetter clears both fields
 * between tests, so the settings check fails again until a test calls set.
 */
package hk.zenrotec.gogodriver.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's location under Robolectric, which has no Google Play services: a shadow of Play services'
 * LocationServices whose fused location client (FusedLocationProviderClient, an interface) answers with the
 * location that {@link #set} gives: the last and the current location, and location updates to each callback
 * that asks for them; its settings client answers the location-settings check as a phone whose location is on
 * once {@link #set} gave one (before that, as a phone without Play services). Enable it with {@code @Config(shadows = PhoneLocation.class)}.
 */
@Implements(LocationServices.class)
public class PhoneLocation {
    /**
     * Written by set and reset, and read by the proxies from whatever thread calls them; null
     * until set runs.
     */
    private static volatile Location location;
    /**
     * set iterates this list while the proxy may add or remove callbacks; the copy-on-write list
     * iterates a snapshot and so does not throw. Registering one callback twice keeps two entries.
     */
    private static final List<LocationCallback> callbacks = new CopyOnWriteArrayList<>();

    /** Gives the phone a location (and the app the permission and the providers to read it); callbacks hear of it. */
    public static void set(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted, so checks for either fine or coarse location pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Location and the GPS provider are switched on for code that asks LocationManager rather
        // than the fused client.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored before the loop, because deliver reads the field and not a parameter.
        location = fix;
        for (LocationCallback callback : callbacks) {
            deliver(callback);
        }
    }

    private static void deliver(LocationCallback callback) {
        // The field is read once, so a reset between the null check and the post cannot hand the
        // callback a null.
        Location fix = location;
        if (fix != null) {
            // The result is posted, not called, so callbacks run only when the test lets the main
            // looper run.
            new Handler(Looper.getMainLooper()).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        }
    }

    private static final FusedLocationProviderClient CLIENT = (FusedLocationProviderClient) Proxy.newProxyInstance(
            PhoneLocation.class.getClassLoader(), new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                // The proxy dispatches on the method name alone, so every overload of a name
                // shares one case.
                switch (method.getName()) {
                    case "getLastLocation":
                    case "getCurrentLocation":
                        // Completed tasks; their result is null until set has run.
                        return Tasks.forResult(location);
                    case "requestLocationUpdates":
                    case "removeLocationUpdates":
                        // Only LocationCallback arguments are tracked; other overloads register
                        // nothing and just get a completed task.
                        for (Object arg : args) {
                            if (arg instanceof LocationCallback && method.getName().startsWith("request")) {
                                callbacks.add((LocationCallback) arg);
                                // A new listener hears the current fix at once, if there is one.
                                deliver((LocationCallback) arg);
                            } else if (arg instanceof LocationCallback) {
                                callbacks.remove(arg);
                            }
                        }
                        return Tasks.forResult(null);
                    case "getApiKey":
                        return null;
                    // hashCode and equals use identity, because the default branch would return a
                    // Task where an int or boolean is expected.
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    case "toString":
                        return "PhoneLocation client at " + location;
                    default:
                        return Tasks.forResult(null);
                }
            });

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // Both overloads return the one client, so callbacks registered through an Activity or a
        // Context share one list.
        return CLIENT;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return CLIENT;
    }

    private static final SettingsClient SETTINGS = (SettingsClient) Proxy.newProxyInstance(
            PhoneLocation.class.getClassLoader(), new Class<?>[] {SettingsClient.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "checkLocationSettings":
                        // Success once a fix exists; before that an ApiException with
                        // API_NOT_CONNECTED, which callers see as a failed settings check.
                        return location != null
                                ? Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)))
                                : Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return null;
                }
            });

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return SETTINGS;
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return SETTINGS;
    }

    /**
     * Robolectric calls this between tests, so no fix or callback carries over to the next test.
     */
    @Resetter
    public static void reset() {
        location = null;
        callbacks.clear();
    }
}
