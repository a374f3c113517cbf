package hk.zenrotec.gogodriver.order.details

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.push.FirebaseReceivingService
import hk.zenrotec.gogodriver.start.PendingCalls
import hk.zenrotec.gogovanchat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.api.ApiStandIn
import standin.chat.ChatStandIn
import kotlin.concurrent.thread

/**
 * A chat push for the active order, handed to the app's push service as Android does, shows a notification;
 * its tap opens the landing, which opens the order's details, which open the order's chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class ChatPushOpensChatTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()
    @org.junit.After fun clearFlags() = thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()

    @Test
    fun theNotificationsTapOpensTheOrdersChat() = ApiStandIn(activeOrderData()).use { api -> ChatStandIn().use { chat ->
        chat.useFromApp()
        val app = RuntimeEnvironment.getApplication()
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.IN_APP_CHAT.key, "on", "{}", false)) } }.join()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        chat.open("hk93001", "hkc7")
        chat.say("hk93001", "hkc7", "Are you on your way?")
        // The order is open once (a signed-in driver), then the client's message arrives as a push.
        openActiveOrder(api).finish()
        ChatActivity.isActive = false // no chat screen shows (one left resumed by an earlier test in this JVM would take the push)
        val sendbird = """{"type":"MESG","message":"Are you on your way?","channel":{"channel_url":"hk93001","name":"hk93001"},"sender":{"name":"Chan Tai Man"},"data":"New message"}"""
        Robolectric.setupService(FirebaseReceivingService::class.java)
            .onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "sender"); putString("sendbird", sendbird) }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue("a notification shows", waitUntil { notifications.allNotifications.isNotEmpty() })
        // The tap: the notification's intents, the last of which the person sees.
        val tapped = shadowOf(notifications.allNotifications.last().contentIntent).savedIntents.last()
        val landing = Robolectric.buildActivity(LandingActivity::class.java, tapped).setup().get()
        var next: android.content.Intent? = null
        assertTrue("the landing opens the order", waitUntil { next = shadowOf(landing).nextStartedActivity; next?.component?.className == OrderDetailsActivity::class.java.name })
        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, next).setup().get()
        var opened: android.content.Intent? = null
        assertTrue("the details open the chat", waitUntil { opened = shadowOf(details).nextStartedActivity; opened?.component?.className == ChatActivity::class.java.name })
        val screen = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        assertEquals("Chan Tai Man", screen.findViewById<TextView>(hk.zenrotec.gogovanchat.R.id.tvTitle)!!.text.toString())
        assertTrue("the order's channel is asked: ${chat.asked}", waitUntil { chat.asked.any { it.contains("/v3/group_channels/hk93001") } })
    } }
}
