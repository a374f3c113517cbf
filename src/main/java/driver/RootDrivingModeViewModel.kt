package driver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.core3.DisposableViewModel
import hk.zenrotec.gogodriver.data.net.DrivingModeInfoResponse

/**
 * The driving-mode state that the booking section header binds (ItemBookingOrderSectionHeaderBindingImpl
 * reads it from its binder's rootDrivingModeViewModel, DrivingModeRegionBinder its row's state), as the
 * server's driving-mode info (d2/drivers/{id}/driving_mode_info) tells it. DrivingModeViewModel is one.
 */
open class RootDrivingModeViewModel : DisposableViewModel() {
    // The switch: enabled while the mode is usable, checked while it is on (two-way bound).
    @JvmField val isDrivingModeEnabled = ObservableBoolean(false)
    @JvmField val isDrivingModeDisplayed = ObservableBoolean(false)
    // Driving mode is on (the section header's driving-mode icon is tinted while it is): as the info tells it, then as
    // the mode is switched on and off (DrivingModeViewModel.setReachingState).
    @JvmField val isDrivingMode = ObservableBoolean(false)
    // The driver has the driving mode (its row shows), and the subscription's mode ("off" or another).
    val isSubscriptionOn = ObservableBoolean(false)
    val subscriptionMode = ObservableField<String>()

    /** The server's driving-mode info: the row shows when available, the switch works when usable and stands as enabled. */
    fun onDrivingModeInfo(info: DrivingModeInfoResponse) {
        isSubscriptionOn.set(info.available)
        isDrivingModeEnabled.set(info.available && info.usable)
        isDrivingModeDisplayed.set(info.enabled == true)
        isDrivingMode.set(info.enabled == true)
    }
}
