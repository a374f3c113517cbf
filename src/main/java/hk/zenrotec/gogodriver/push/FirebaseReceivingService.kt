package hk.zenrotec.gogodriver.push

import app.core3.AppComponent
import app.driver2.DriverRuntime
import app.driver2.RegisterPushTokenJob
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import kotlinx.coroutines.launch

/**
 * The app's Firebase Cloud Messaging service (declared in the manifest for MESSAGING_EVENT).
 * Each message goes to the driver runtime's event stream, whose subscriber runs
 * HandlePushMessageJob (Intercom, Braze, then the app's own handling); a new token is registered
 * with the server by RegisterPushTokenJob, which keeps it locally when that fails.
 */
class FirebaseReceivingService : FirebaseMessagingService() {

    private val runtime: DriverRuntime by lazy {
        ((application as ZenroTecDriverApplication).applicationComponent as AppComponent).getDriverRuntime()
    }

    val driverRepository2: DriverRepository2
        get() = runtime.driverRepository2

    override fun onMessageReceived(message: RemoteMessage) {
        runtime.eventSubject.onNext(message)
    }

    override fun onNewToken(token: String) {
        runtime.configStore.launch { RegisterPushTokenJob(this@FirebaseReceivingService, token).run() }
    }
}
