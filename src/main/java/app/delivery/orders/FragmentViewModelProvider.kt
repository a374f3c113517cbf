/*
 * Supplies the activity's ViewModelStore for selector 0, or its default creation extras for any
 * other selector. requireActivity is resolved on each call and throws if the fragment is not
 * attached.
 */
package app.delivery.orders

import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class FragmentViewModelProvider(
    fragment: DeliveryPickOrderFragment,
    private val selector: Int
) : Function0<Any> {
    private val fragment: DeliveryPickOrderFragment = fragment

    override fun invoke(): Any {
        return when (selector) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
