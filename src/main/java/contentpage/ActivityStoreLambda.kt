package contentpage

import hk.zenrotec.gogodriver.contentpage.ContentPageActivity

/** Supplies the activity's view-model store for kind 0, otherwise its default creation extras. */
val activityStoreLambda = { activity: ContentPageActivity, kind: Int ->
    {
        // The outer call only builds the inner lambda, which reads the store or extras on every
        // invocation.
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
