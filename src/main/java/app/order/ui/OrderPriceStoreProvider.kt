/*
 * Gives OrderPriceFragment the host activity's view model store for ids 0, 2 and 4, and its
 * creation extras for any other id.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderPriceFragment
import kotlin.jvm.internal.Lambda

class OrderPriceStoreProvider(
    val fragment: OrderPriceFragment,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * requireActivity throws if the fragment is not attached when this runs.
     */
    override fun invoke(): Any? = when (id) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().viewModelStore
        3 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    }
}
