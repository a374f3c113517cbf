/*
 * Passes every value from the signature view model's image-picker flow to TransportConfirmHandler
 * kind 3; run never returns.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal class DeliveryConfirmJob(private val fragment: TransportOrderConfirmDeliveryFragment) {
    suspend fun run(): Nothing = fragment.signatureViewModel.imagePickerLauncher.collect(TransportConfirmHandler(fragment, 3))
}
