/*
 * Collects viewModel.scope only while the fragment is at least resumed, restarting on each resume,
 * and passes each value to ActionCollector with 12.
 */
package app.driver.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.account.UploadDriverLicenseFragment
import app.collect.ActionCollector

suspend fun UploadDriverLicenseFragment.collectViewState() {
    this.viewModel.scope.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect(ActionCollector(this, 12))
}
