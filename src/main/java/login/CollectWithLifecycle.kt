/*
 * Collects the view model's UI events while the fragment is resumed, passing each to
 * EmitDispatcher.
 */
package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.login.LoginFragment

suspend fun LoginFragment.collectWithLifecycle() {
    viewModel.uiEvents.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collect(EmitDispatcher(this, 19))
}
