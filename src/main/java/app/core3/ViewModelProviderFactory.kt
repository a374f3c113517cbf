package app.core3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Keeps all [ViewModel] that are registered via ViewModelModule and delegate creation to them
 *
 * @property creators [ViewModel]s that were registered via ViewModelModule
 */
class ViewModelProviderFactory(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Standard lookup covers the common case of registering the exact ViewModel class.
        var creator = creators[modelClass]

        // Fallback: use the creator of a registered class that is a subclass of the requested one.
        if (creator == null) {
            // When several registered classes are subtypes of modelClass, the map's iteration
            // order decides which creator is used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        if (creator == null) {
            throw IllegalArgumentException(
                "Unknown model class $modelClass. " +
                    "You need to register ViewModel classes in ViewModelModule.kt file."
            )
        }

        // The cast is unchecked, so a creator that builds another type fails only where the caller
        // uses the result.
        return creator.get() as T
    }
}
