/*
 * Each invoke returns the activity's ViewModelStore when type is 0, otherwise its default view
 * model creation extras.
 */
package login

import hk.zenrotec.gogodriver.login.LoginActivity

class ViewModelStoreProvider(
    private val activity: LoginActivity, val type: Int,
) : () -> Any {
    override fun invoke() = when (type) {
        ViewModelStore -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }

    companion object {
        private const val ViewModelStore = 0
    }
}
