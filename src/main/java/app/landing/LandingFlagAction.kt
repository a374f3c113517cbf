package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * A landing action that carries a flag, picked by [kind]. Kind 4 is the location-permission
 * result's "all available" case (LocationUtil.invokeByCountryFlags): when the driver allowed the
 * location all the time, the background location is made sure of and the permission counts as
 * checked (driving mode goes on while the van order list shows).
 */
class LandingFlagAction(
    private val activity: LandingActivity,
    private val flag: Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> if (flag) {
                activity.requestBackgroundLocation { activity.onLocationPermissionChecked() }
            }
        }
    }
}
