/*
 * Lazily yields one of two view-model inputs from the reticle camera activity, picked by a fixed
 * index.
 */
package camera.capture

import hk.zenrotec.gogodriver.imageupload.ReticleCameraActivity

class ActivityViewModelStoreProvider(
    private val activity: ReticleCameraActivity,
    private val switchIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Index 0 gives the store; every other index gives the creation extras.
        return when (switchIndex) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
