/*
 * Passes the upload insurance fragment's bankCodesFlow values to ActionCollector with kind 13.
 */
package app.driver.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.account.UploadVehicleInsuranceFragment

internal suspend fun observeInsuranceState(fragment: UploadVehicleInsuranceFragment) {
    // Collection runs only while the fragment is RESUMED; it stops on pause and restarts on
    // resume.
    fragment.viewModel.bankCodesFlow
        .flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.RESUMED,
        ).collect(ActionCollector(fragment, 13))
}
