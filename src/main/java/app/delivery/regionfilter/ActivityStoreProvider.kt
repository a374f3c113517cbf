package app.delivery.regionfilter

import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity

// Supplies the activity's view model store (0) or its default creation extras (any other value).
class ActivityStoreProvider(val activity: DeliveryRegionFilterActivity, val i: Int) : () -> Any {
    override fun invoke(): Any =
        when (i) {
            // The value is read from the activity on every call, never cached.
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
