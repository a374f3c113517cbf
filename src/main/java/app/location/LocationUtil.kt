/*
 * Wraps the device's location services. It can tell whether any provider is on, get a single
 * high-accuracy fix from the fused client, and turn that fix into a country code, by geocoding
 * first and then by distance from fixed points. detectCountry relies on getCurrentLocation, which
 * gives null without fine-location permission. invokeByCountryFlags checks providers first and
 * then maps five country flags onto one of four callbacks.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import app.log2.Logger2
import app.settings.CountryCodes
import app.util4.MiscUtils.toLocation
import kotlinx.coroutines.CompletableDeferred
import java.io.IOException
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task

class LocationUtil(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val geocoder: Geocoder
) {

    /**
     * At most one callback runs. Examples: HK and SG on, the rest off, gives allAvailableCallback;
     * HK, SG, VN and IN on with ID off gives onlyInvisibleCallback; all five on gives
     * offlineCallback. Combinations not listed, such as SG alone or SG with IN, run no callback.
     */
    fun invokeByCountryFlags(hkEnabled:Boolean, sgEnabled:Boolean, vnEnabled:Boolean, inEnabled:Boolean, idEnabled:Boolean,
                             noLocationCallBack : () -> Unit,
                             allAvailableCallback : () -> Unit,
                             onlyInvisibleCallback : () -> Unit,
                             offlineCallback : () -> Unit){
        // Providers being off takes priority over every flag combination.
        if(!isLocationEnabled()){
            noLocationCallBack()
        }else if((!hkEnabled && !sgEnabled && !vnEnabled && !inEnabled && !idEnabled) || (!hkEnabled && !sgEnabled && vnEnabled && !inEnabled && !idEnabled) ||
                (hkEnabled && !sgEnabled && !vnEnabled && !inEnabled && !idEnabled) || (hkEnabled && !sgEnabled && vnEnabled && !inEnabled && !idEnabled) ||
                (hkEnabled && sgEnabled && !vnEnabled && !inEnabled && !idEnabled) || (hkEnabled && sgEnabled && !vnEnabled && !inEnabled && idEnabled) ||
                (hkEnabled && sgEnabled && !vnEnabled && inEnabled && !idEnabled) || (hkEnabled && sgEnabled && !vnEnabled && inEnabled && idEnabled) ||
                (hkEnabled && sgEnabled && vnEnabled && !inEnabled && !idEnabled)){
            allAvailableCallback()
        }else if(hkEnabled && sgEnabled && vnEnabled && inEnabled && !idEnabled){
            onlyInvisibleCallback()
        }else if((!hkEnabled && !sgEnabled && !vnEnabled && !inEnabled && idEnabled) || (!hkEnabled && !sgEnabled && !vnEnabled && inEnabled && !idEnabled) ||
                (!hkEnabled && !sgEnabled && !vnEnabled && inEnabled && idEnabled) ||  (!hkEnabled && !sgEnabled && vnEnabled && !inEnabled && idEnabled) ||
                (!hkEnabled && !sgEnabled && vnEnabled && inEnabled && !idEnabled) || (!hkEnabled && !sgEnabled && vnEnabled && inEnabled && idEnabled) ||
                (!hkEnabled && sgEnabled && vnEnabled && !inEnabled && idEnabled) || (!hkEnabled && sgEnabled && vnEnabled && inEnabled && idEnabled) ||
                (hkEnabled && !sgEnabled && !vnEnabled && !inEnabled && idEnabled) || (hkEnabled && !sgEnabled && !vnEnabled && inEnabled && !idEnabled) ||
                (hkEnabled && !sgEnabled && !vnEnabled && inEnabled && idEnabled) || (hkEnabled && !sgEnabled && vnEnabled && !inEnabled && idEnabled) ||
                (hkEnabled && !sgEnabled && vnEnabled && inEnabled && !idEnabled) || (hkEnabled && !sgEnabled && vnEnabled && inEnabled && idEnabled) ||
                (hkEnabled && sgEnabled && vnEnabled && !inEnabled && idEnabled) || (hkEnabled && sgEnabled && vnEnabled && inEnabled && idEnabled)){
            offlineCallback()
        }
    }

    /**
     * Returns null only when no fix is obtained. Otherwise the result is always one of
     * SUPPORTED_COUNTRIES, and HK is the final default.
     */
    suspend fun detectCountry(): String? {
        logV("LocationUtil", "Getting detectCountry")
        var country: String? = null
        val cur = getCurrentLocation()
        if(cur == null) {
            return null
        }else {
            // An IOException from the geocoder counts as no address, so the distance fallback
            // runs.
            val ads = try {
                geocoder.getFromLocation(cur.latitude, cur.longitude, 1)
            } catch (e: IOException) {
                logV("LocationUtil", "Geocoder unavailable: ${e.message}")
                null
            }
            if (ads != null && ads.size > 0) {
                val detectedCountry = ads[0].countryCode
                logV("LocationUtil", "Geocoder result country: $detectedCountry")
                // Membership is tested on the uppercased code, but the code is kept as returned. A
                // code accepted here but outside SUPPORTED_COUNTRIES still becomes HK at the end.
                country = if (detectedCountry?.uppercase() in CountryCodes.SUPPORTED_COUNTRY_CODES) {
                    detectedCountry
                } else {
                    null
                }
            }
            // Fall back to the distance from fixed reference points
            if (country == null) {
                // distanceTo gives metres, so the radii are 50 km around the first two points and
                // 1000 km around the third. For example, a fix 30 km from the first point sets hk
                // to true.
                val hk: Boolean =
                    cur.distanceTo(toLocation(22.389449, 114.125067)) < 50 * 1000f
                val sg: Boolean =
                    cur.distanceTo(toLocation(1.370812, 103.803217)) < 50 * 1000f
                val vn: Boolean =
                    cur.distanceTo(toLocation(16.5,107.5)) < 1000 * 1000f
                logV("LocationUtil", "HK: $hk, SG: $sg, VN: $vn")
                // HK is checked first, so a fix inside several radii resolves to HK. A fix inside
                // none also gives HK.
                country = when{
                    hk -> "HK"
                    sg -> "SG"
                    vn -> "VN"
                    else -> "HK"
                }
            }
            return if (country in SUPPORTED_COUNTRIES) {
                country
            } else {
                "HK"
            }
        }
    }

    /**
     * Returns null without fine-location permission. Otherwise it suspends until the fused
     * client's one-shot high-accuracy request finishes, and the awaited value is cast to
     * Location?, so a null result comes back as null.
     */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Location? {
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            logV("LocationUtil", "Getting MyLocation")
            val cts = CancellationTokenSource()
            try {
                // await returns only once this deferred is completed; it is handed to
                // LocationTaskListener along with the task's completion.
                val taskCompletionSource = CompletableDeferred<Any?>()
                (fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cts.token) as Task<Any?>).addOnCompleteListener(LocationTaskListener(this, taskCompletionSource))
                return taskCompletionSource.await() as Location?
            } finally {
                // Runs on both return and coroutine cancellation, so a request still pending when
                // the caller is cancelled gets cancelled too.
                cts.cancel()
            }
        }else{
            return null
        }
    }

    companion object{
        /**
         * detectCountry maps any code outside this list to HK.
         */
        val SUPPORTED_COUNTRIES = listOf("HK", "SG", "VN")
    }

    fun isLocationEnabled(): Boolean {
        val systemService = context.getSystemService(Context.LOCATION_SERVICE)
        val lm = systemService as LocationManager
        // True if any one of the GPS, network or passive providers is on, so the passive provider
        // alone is enough.
        return ((lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)))
    }

    /**
     * Whether Google Play services are installed and usable on this device; the fused location
     * client needs them.
     */
    fun isGooglePlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    private fun logV(tag: String, message: String) {
        val logger = Logger2.instance
        if (logger == null) {
            // Before Logger2 is initialised, messages are dropped, unless strictMode makes this
            // throw.
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.v(tag, message)
        }
    }

}
