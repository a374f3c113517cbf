/*
 * Forwards each alert from the fragment's view model to processPickUpAlert, suspending for as long
 * as collection lasts.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

suspend fun VanPickAlertFlow(fragment: VanPickOrderFragment) {
        // 監聽提貨通知
        fragment.vanOrderViewModel.alertFlow.collect {
            fragment.processPickUpAlert(it)
        }
    }
