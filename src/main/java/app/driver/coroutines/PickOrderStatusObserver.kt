/*
 * Passes each currentLocation value of the van order view model to VanPickResultHandler.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

internal suspend inline fun VanPickOrderFragment.PickOrderStatusObserver() {
        vanOrderViewModel.currentLocation.collect(VanPickResultHandler(this, 29))
    }
