/*
 * Returns the activity's view model store for kinds 0, 2, 4 and 6, and its default view model
 * creation extras for every other kind, including negative kinds and kinds above 6.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

internal class DetailsActivityStoreProvider(
    private val activity: DeliveryOrderDetailsActivity,
    private val kind: Int
) : Function0<Any> {
    /**
     * Both values are read from the activity on each call, not captured when the provider is
     * built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
