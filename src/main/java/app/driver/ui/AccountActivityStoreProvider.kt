package app.driver.ui

import hk.zenrotec.gogodriver.account.AccountActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// kind 0 supplies the view model store, any other kind the default creation extras
internal class AccountActivityStoreProvider(
    private val activity: AccountActivity,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Reads the activity on each call, so it returns the current store or extras rather than a
     * value captured at construction.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
