/*
 * Builds a lazy getter: kind 0 yields the host activity's ViewModelStore, and any other kind
 * yields its default creation extras.
 */
package app.order.ui

context(dialog: CancelReasonDialogFragment)
fun ActivityViewModelProvider(kind: Int): () -> Any = when (kind) {
        0 -> {{dialog.requireActivity().viewModelStore}}
        else -> {{dialog.requireActivity().defaultViewModelCreationExtras}}
    }
