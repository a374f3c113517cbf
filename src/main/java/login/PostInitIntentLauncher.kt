/*
 * Runs app initialization when no driver is signed in, then starts the given intent and finishes
 * this screen.
 */
package login

import android.content.Intent
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.login.LoginActivity

suspend fun postInitIntentLauncher(activity: LoginActivity, intent: Intent) {
    if (CurrentDriver.driver == null) {
        activity.appInitializer()
    }
    activity.startActivity(intent)
    activity.finish()
}
