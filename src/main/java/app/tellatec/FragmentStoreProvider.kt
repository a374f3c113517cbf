package app.tellatec

import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

/**
 * requireActivity() runs only when the lambda is called, and it throws if the fragment is detached
 * then.
 */
internal fun fragmentStoreProvider(fragment: TellaTecFragment, store: Int): () -> Any {
    // 0 supplies the activity's ViewModelStore, any other value its default creation extras.
    return {
        when (store) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
