package app.collect

import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model factory, store or creation extras, chosen by index.
class ActivityStateLambda(val activity: FeatureFlagDebugPageActivity, val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Index 0 gives the factory and 1 the store, and any other index gives the creation
        // extras.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
