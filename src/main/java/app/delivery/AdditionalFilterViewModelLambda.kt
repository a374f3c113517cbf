package app.delivery

import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity

// Supplies the activity's ViewModelStore or its default creation extras, chosen by kind.
class AdditionalFilterViewModelLambda(
    val activity: DeliveryAdditionalFilterActivity,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Only kind 0 returns the store; every other value returns the creation extras.
        return when (kind) {
            0 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
