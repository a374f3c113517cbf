/*
 * Resolves the lazy owner on each call. Even kinds 0 to 14 return its ViewModelStore. Other kinds
 * return its default creation extras when it provides a default factory, and CreationExtras.Empty
 * otherwise.
 */
package app.order.history

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerViewModelProvider(private val source: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> Any {

    override fun invoke() = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14 -> source.value.viewModelStore
        else -> (source.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
