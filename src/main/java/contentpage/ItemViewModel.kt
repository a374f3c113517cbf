/*
 * Wraps one announcement row's text in an observable field for binding.
 */
package contentpage

import androidx.databinding.ObservableField

data class ItemViewModel(val text: ObservableField<String?>)
