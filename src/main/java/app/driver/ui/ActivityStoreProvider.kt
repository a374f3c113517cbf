/*
 * Returns either the upload-document activity's view model store or its default view model
 * creation extras, picked by kind and read from the activity on each call to invoke.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDocumentActivity

// Even kinds supply the view model store, odd kinds the default creation extras.
class ActivityStoreProvider(val activity: UploadDocumentActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // Only the even kinds 0 through 10 give the store; any kind outside 0..10, such as 12 or
        // -2, falls to else and returns the creation extras.
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            3 -> activity.defaultViewModelCreationExtras
            4 -> activity.viewModelStore
            5 -> activity.defaultViewModelCreationExtras
            6 -> activity.viewModelStore
            7 -> activity.defaultViewModelCreationExtras
            8 -> activity.viewModelStore
            9 -> activity.defaultViewModelCreationExtras
            10 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
