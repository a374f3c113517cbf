/*
 * All the view-model watchers share this one collector class. Each watcher passes a kind number,
 * and emit casts the incoming value to the type that kind expects, then writes the matching
 * observable field. If a value has the wrong type for its kind, emit throws a ClassCastException,
 * which ends the collecting flow. Kinds 2 and 3 act only on false and never reset their fields on
 * true.
 */
package app.navdrawer.driverstate

import featureflag.FlagWithConfig
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import kotlinx.coroutines.flow.FlowCollector

// kind selects which piece of view-model state the emitted value updates
class DriverStateCollector(private val viewModel: DriverStatusViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(x: Any?) {
        when (kind) {
            // Kinds 0 and 1 and any unlisted kind all map the driver status to driverActive.
            0 -> viewModel.driverActive.set(x as DriverStatus === DriverStatus.ONLINE)
            1 -> viewModel.driverActive.set(x as DriverStatus === DriverStatus.ONLINE)
            // On false, online is always enabled and offline depends on isOaRosterHidden. If the
            // roster is hidden, offlineEnabled becomes false; if it is not hidden, offlineEnabled
            // becomes true.
            2 -> {
                if (!(x as Boolean)) {
                    viewModel.onlineEnabled.set(true)
                    viewModel.offlineEnabled.set(!viewModel.settings.isOaRosterHidden())
                }
            }
            // This mirrors kind 2 with the roles swapped: offline is forced on, and online depends
            // on isOaRosterHidden.
            3 -> {
                if (!(x as Boolean)) {
                    viewModel.onlineEnabled.set(!viewModel.settings.isOaRosterHidden())
                    viewModel.offlineEnabled.set(true)
                }
            }
            // Kinds 4, 5 and 6 treat a null flag as off.
            4 -> viewModel.flagDriverSubscription.set(if (x != null) (x as FlagWithConfig).isOn() else false)
            5 -> viewModel.flagMembershipTier.set(if (x != null) (x as FlagWithConfig).isOn() else false)
            6 -> {
                val isOn = if (x != null) (x as FlagWithConfig).isOn() else false
                if (isOn) {
                    viewModel.isOaRosterVisible.set(true)
                } else {
                    // Without the flag, access depends on the driver's roster verification
                    val currentDriver = CurrentDriver.getDriver()
                    // Only an explicit true counts as verified, so a null oaRosterVerified hides
                    // the roster.
                    if (currentDriver == null || currentDriver.oaRosterVerified != true) {
                        viewModel.isOaRosterVisible.set(false)
                    } else {
                        viewModel.isOaRosterVisible.set(true)
                    }
                }
            }
            7 -> {
                // A null driver is skipped, so memberType and membershipTier keep their last
                // values.
                val driver = x as Driver?
                if (driver != null) {
                    viewModel.memberType.set(driver.memberType)
                    viewModel.membershipTier.set(driver.membershipTier)
                }
            }
            else -> viewModel.driverActive.set(x as DriverStatus === DriverStatus.ONLINE)
        }
    }
}
