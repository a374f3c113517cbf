/*
 * Gives OrderRateFragment the host activity's view model store for id 0 and its default creation
 * extras for any other id.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderRateFragment
import kotlin.jvm.internal.Lambda

class OrderRateStoreProvider(
    val fragment: OrderRateFragment,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
