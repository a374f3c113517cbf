/*
 * Forwards each collected locale value, null included, into the fragment's view model
 * localeChanges, suspending while it emits.
 */
package login

import app.settings.AppLocale
import hk.zenrotec.gogodriver.login.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

class EmitStateCollector(val fragment: LoginFragment) : FlowCollector<AppLocale?> {

    override suspend fun emit(value: AppLocale?) {
        with(fragment.viewModel) {
            localeChanges.emit(value)
        }
    }

}
