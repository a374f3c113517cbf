/*
 * Delivers two data pushes to the app's push service as the system would, with a driver signed in.
 * It polls Robolectric's notification manager until each notification appears. It then checks the
 * sound of the channel that each notification was posted on. The new-order push should use the
 * new-order sound, and the cancellation push the default alert tone.
 */
package app.driver2

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import app.util4.getResourceUri
import com.google.firebase.messaging.RemoteMessage
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.push.FirebaseReceivingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pushes handed to the app's push service as Android does, while the app is in the background and the driver online:
 * each notification goes to one of the channels that the app creates, the new order's with the new-order sound.
 */
@RunWith(RobolectricTestRunner::class)
class NewOrderPushTest {
    /**
     * Both After methods run after each test, and JUnit sets no order between them.
     */
    @After fun letRequestsEnd() = hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd()
    @After fun signOut() = CurrentDriver.deleteDriver()

    @Test fun pushesShowOnTheChannelsOfTheirSounds() {
        val app = RuntimeEnvironment.getApplication()
        // Newer Android versions drop notifications without this runtime permission, and the
        // polling below would then find nothing.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        CurrentDriver.updateDriver(Driver(id = 1, accessToken = "token", isDriver = true)) // signed in and online
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Makes up to 200 rounds. Each round advances the main looper by 20 ms and sleeps 20 ms,
        // about 4 s at most. It returns the first notification whose text matches, or null, which
        // the !! below turns into a failure.
        val shown = { text: String -> (0 until 200).firstNotNullOfOrNull { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20)
            shadowOf(manager).allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text } } }
        val service = Robolectric.setupService(FirebaseReceivingService::class.java)
        // Each push is a RemoteMessage over a bundle of string fields. The two pushes differ in
        // their instruction value, and only this one carries an order request id.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender"); putString("instruction", "NOTIFY_NEW_ORDER_REQUEST"); putString("title", "New order")
            putString("body", "Kwun Tong to Central"); putString("order_request_uuid", "pending-3002") }))
        // The sound is read from the notification's channel, not from the notification, because
        // channels hold the sound.
        val newOrder = manager.getNotificationChannel(shown("Kwun Tong to Central")!!.channelId)
        assertEquals(getResourceUri(app, R.raw.new_order_alert), newOrder?.sound)
        // Another push: its notification plays the alert tone.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender"); putString("instruction", "NOTIFY_ORDER_REQUEST_CANCELLED"); putString("title", "Order cancelled")
            putString("body", "The client cancelled the order") }))
        val alert = manager.getNotificationChannel(shown("The client cancelled the order")!!.channelId)
        assertEquals(getResourceUri(app, R.raw.default_alert_tone), alert?.sound)
    }
}
