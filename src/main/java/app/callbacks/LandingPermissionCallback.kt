/*
 * Handles the landing activity's location permission result. It reads the current background,
 * coarse and fine location grants and builds four actions bound to the activity. It then hands the
 * grants and the actions, together with the grant flag and isLowerVersion, to the activity's
 * LocationUtil, and that call decides which action runs.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.core3.LandingActivityAction
import app.landing.LandingFlagAction
import app.location.LocationUtil
import app.util4.hasBackgroundLocationPermission90
import app.util4.hasFineLocationPermission
import hk.zenrotec.gogodriver.data.order.oaroster.DispatchingFunction
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Handles the landing screen's location permission result.
 */
class LandingPermissionCallback(
    val type: Int,
    val hasVoucher: Any?, // LandingActivity
    val tunnelUTC8: Any?, // Function0
    val isLowerVersion: Boolean
) : (Any?) -> Any? {

    override fun invoke(grant: Any?): Any? {
        // The when has only an else branch, so every type value runs the same code.
        return when (type) {
            else -> {
                // grant must be a Boolean; it goes both to the LandingFlagAction and to
                // LocationUtil.
                val isAllowAll = grant as Boolean
                val landingActivity = hasVoucher as LandingActivity
                val callback = tunnelUTC8 as Function0<*>

                val defaultOrderId = LandingActivity.UNSET_ID
                val locationPrompt = landingActivity.locationUtil
                val isBackgroundLocation = landingActivity.hasBackgroundLocationPermission90()
                val isCoarseLocation = ContextCompat.checkSelfPermission(landingActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                val isFineLocation = landingActivity.hasFineLocationPermission()

                // The actions are only built here. Each is wrapped in a lambda below, so it runs
                // only if LocationUtil calls it.
                val locationCallbackHolder = LandingActivityAction(landingActivity, 7)

                val dispatchTunnelGoRequest = LandingFlagAction(
                    landingActivity,
                    isAllowAll,
                    4
                )

                val dispatchTunnelStopRequest = LandingActivityAction(landingActivity, 8)
                val refiereRequest = DispatchingFunction(27, landingActivity, callback)

                // The activity's location prompt is its LocationUtil.
                val locationUtil = locationPrompt as LocationUtil
                locationUtil.invokeByCountryFlags(
                    isLowerVersion,
                    isAllowAll,
                    isBackgroundLocation,
                    isCoarseLocation,
                    isFineLocation,
                    { locationCallbackHolder() },
                    { dispatchTunnelGoRequest() },
                    { dispatchTunnelStopRequest() },
                    { refiereRequest() },
                )
                // The result is always Unit, whatever LocationUtil does.
                Unit
            }
        }
    }
}
