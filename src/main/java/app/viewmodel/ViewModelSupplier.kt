/*
 * Returns the activity's viewModelStore when i is 0 and its defaultViewModelCreationExtras for any
 * other i, typed as Any?.
 */
package app.viewmodel

import hk.zenrotec.gogodriver.login.password.PasswordResetActivity

class ViewModelSupplier(private val activity: PasswordResetActivity, private val i: Int) : () -> Any? {
    override fun invoke(): Any? = when (i) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
