/*
 * Supplies, on each invoke, either the activity's ViewModelStore (type 0) or its default
 * view-model creation extras (any other type).
 */
package app.driver.ui

import hk.zenrotec.gogodriver.account.UploadDriverPhotoActivity

class ActivityProvider(
    private val activity: UploadDriverPhotoActivity,
    private val providerType: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (providerType) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
