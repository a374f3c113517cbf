/*
 * Holds what UpdateDriverProfileTask reads: the repository that sends the profile update, the
 * handler for its failures, and a shared flow on which each accepted RemoveNet value is announced.
 */
package app.driver.ui

import androidx.databinding.ObservableField
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.RemoveNet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class DriverProfileViewModel(
    val driverRepository2: DriverRepository2,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    featureFlagManager: FeatureFlagManager
) : DisposableViewModel() {
    /**
     * Read once at construction; it is null when there is no current driver or no vehicle
     * information, and later changes to CurrentDriver don't reach it.
     */
    val removeNet = ObservableField(CurrentDriver.driver?.vehicleInformation?.removeNet)
    /**
     * No replay and one buffer slot that drops the oldest value, so emit never suspends, a late
     * collector misses earlier values, and a slow one sees only the newest.
     */
    val removeNetUpdates = MutableSharedFlow<RemoveNet>(0, 1, BufferOverflow.DROP_OLDEST)
}
