/*
 * Forwards each driving-mode value from the fragment's view model to the fragment.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun VanPickDrivingModeFlow(fragment: VanPickOrderFragment) {
        fragment.vanOrderViewModel.runDrivingModeFlow.collect {
            // Assigned before handleDriveMode runs, so the field already holds the new value
            // during that call.
            fragment.driveMode = it
            fragment.handleDriveMode(it)
        }
    }
