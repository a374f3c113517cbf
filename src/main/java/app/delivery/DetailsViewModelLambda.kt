/*
 * Gives the hosting activity's ViewModelStore for kinds 0 and 2, and its default creation extras
 * for any other kind. View models obtained through it are therefore scoped to the activity, not to
 * the fragment.
 */
package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsFragment

// Supplies the hosting activity's ViewModelStore or its default creation extras, chosen by kind.
class DetailsViewModelLambda(
    val fragment: DeliveryOrderDetailsFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while it is attached.
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().viewModelStore
            }

            else -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
