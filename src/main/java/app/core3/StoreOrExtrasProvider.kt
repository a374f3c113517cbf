package app.core3

import hk.zenrotec.gogodriver.BaseActivity

// Supplies the activity's ViewModelStore for kind 0, otherwise its default creation extras.
class StoreOrExtrasProvider(
    private val activity: BaseActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {

    /**
     * Every kind except 0, negatives included, falls through to the creation extras.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
