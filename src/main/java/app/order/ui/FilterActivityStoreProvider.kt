/*
 * Returns a FilterActivity's view model store for ids 0 and 2, and its default creation extras for
 * id 1 or any other id.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.FilterActivity
import kotlin.jvm.internal.Lambda

class FilterActivityStoreProvider(
    val activity: FilterActivity,
    val id: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
