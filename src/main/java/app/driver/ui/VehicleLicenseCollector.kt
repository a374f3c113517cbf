package app.driver.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.account.UploadVehicleLicenseFragment

class VehicleLicenseCollector(private val fragment: UploadVehicleLicenseFragment) {

    suspend fun execute() {
        // Collects only while the fragment is at least RESUMED. Collection is cancelled on pause
        // and restarted on the next resume. Each date opens the expiry date picker on it
        // (ActionCollector kind 14).
        fragment.viewModel.dateFlow.flowWithLifecycle(fragment.lifecycle,
            Lifecycle.State.RESUMED).collect(ActionCollector(fragment, 14))
    }
}
