/*
 * Prefills the login form with the last saved phone number and password, then starts
 * lifecycle-bound collection with the same activity in both roles.
 */
package login

import androidx.lifecycle.lifecycleScope
import hk.zenrotec.gogodriver.login.LoginActivity
import kotlinx.coroutines.launch
import app.util4.getAppPreferences

suspend fun savedCredentialsRestorer(activity: LoginActivity) {
    val preferences = getAppPreferences(activity)
    val viewModel: LoginViewModel = activity.loginViewModel
    // Missing or null values leave the field empty.
    val savedPhone = preferences.getString("last_login_phone_number_key", "") ?: ""
    val savedPassword = preferences.getString("last_login_password_key", "") ?: ""
    viewModel.observableState.set(savedPhone)
    viewModel.observableValue.set(savedPassword)
    activity.lifecycleScope.launch {
        lifecycleLoginCollector(activity, activity)
    }
}
