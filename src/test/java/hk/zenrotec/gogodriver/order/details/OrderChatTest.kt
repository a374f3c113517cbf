/*
 * A Robolectric test follows the order chat from the active order's chat button into ChatActivity.
 * It runs against ApiStandIn for the order and ChatStandIn for the chat server. The chat flag is
 * written straight into FeatureFlagDatabase and the client's first message is seeded before the
 * order opens. The test clicks the button, builds the started ChatActivity, sends a text and a
 * gallery photo, then has the client answer. Results are checked by request lines in chat.asked
 * and by shown text in the chat's window. After each test the flag tables are cleared so the flag
 * does not carry over.
 */
package hk.zenrotec.gogodriver.order.details

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.start.PendingCalls
import hk.zenrotec.gogovanchat.ChatActivity
import hk.zenrotec.gogovanchat.ChatButtonView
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
 * With the chat on, the active order's chat button opens the chat with its client on the order's channel
 * (the chat's country and the order's id): the client's earlier message is listed, a typed text and a photo
 * from the gallery reach the chat server, and the client's answer shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [hk.zenrotec.gogodriver.start.PhoneLocation::class])
class OrderChatTest {
    /**
     * Runs ApiStandIn.trust once for the class, before the first request.
     */
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    /**
     * Waits for calls still in flight after each test.
     */
    @org.junit.After fun letRequestsEnd() = PendingCalls.awaitEnd()
    /**
     * Room's clearAllTables refuses to run on the main thread, so it runs on a thread that the
     * test joins.
     */
    @org.junit.After fun clearFlags() = thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join()

    /**
     * Both servers are closed by use when the block ends, even on a failed assertion.
     */
    @Test
    fun theChatButtonOpensTheChatWithTheClient() = ApiStandIn(activeOrderData()).use { api -> ChatStandIn().use { chat ->
        chat.useFromApp()
        // The chat flag as the app stores what Split answers.
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).featureFlagDao().insert(FeatureFlagData(FeatureFlag.IN_APP_CHAT.key, "on", "{}", false)) } }.join()
        // The client wrote first (client user 7 of order 93001).
        chat.open("hk93001", "hkc7")
        // The message is in the channel before the chat screen opens, so it must appear among the
        // loaded messages.
        chat.say("hk93001", "hkc7", "Are you on your way?")
        // openActiveOrder returns once the client's name shows.
        val details = openActiveOrder(api)
        val button = details.findViewById<ChatButtonView>(R.id.chatButton)!!
        // The button can show later than the details, so the test waits before it clicks.
        assertTrue("the chat button shows", waitUntil { button.isShown })
        // The click goes to the image inside ChatButtonView, not the outer view.
        button.findViewById<View>(hk.zenrotec.gogovanchat.R.id.imageView)!!.performClick()
        // generateSequence drains every started intent and keeps the last, so intents started
        // earlier while the order opened are skipped.
        val opened = generateSequence { shadowOf(details).nextStartedActivity }.lastOrNull()
        assertEquals(ChatActivity::class.java.name, opened?.component?.className)
        // setup() brings the chat to resumed with the intent the details started.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, opened).setup().get()
        // The title shows the client's name taken from the channel.
        assertEquals("Chan Tai Man", screen.findViewById<TextView>(hk.zenrotec.gogovanchat.R.id.tvTitle)!!.text.toString())
        assertTrue("the channel's messages: ${chat.asked}", waitUntil { shows(screen.window.decorView, "Are you on your way?") })
        screen.findViewById<EditText>(hk.zenrotec.gogovanchat.R.id.etMessage)!!.setText("On my way, 10 minutes")
        screen.findViewById<View>(hk.zenrotec.gogovanchat.R.id.ivSend)!!.performClick()
        // The send must reach the chat server as a POST to the channel's messages carrying the
        // typed text.
        assertTrue("the text reaches the chat server", waitUntil { chat.asked.any { it.startsWith("POST /v3/group_channels/hk93001/messages") && it.contains("On my way, 10 minutes") } })
        // A photo from the phone's gallery, through the upload panel.
        val photo = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "goods.png").apply {
            // An 8×8 PNG is written to the cache dir, and its file Uri is handed back as the
            // picked photo.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        screen.findViewById<View>(hk.zenrotec.gogovanchat.R.id.ivUpload)!!.performClick()
        // The idle lets the upload panel be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val chatPage = screen.supportFragmentManager.findFragmentById(hk.zenrotec.gogovanchat.R.id.container)!!
        // The panel is a DialogFragment in the chat page's child manager, under the tag
        // "PhotoUploadBottomPanel".
        val panel = chatPage.childFragmentManager.findFragmentByTag("PhotoUploadBottomPanel") as DialogFragment
        // Its button is looked up in the dialog's window, not in the activity's views.
        panel.dialog!!.findViewById<View>(hk.zenrotec.gogovanchat.R.id.button_photo_library)!!.performClick()
        var pick: Intent? = null
        // nextStartedActivityForResult also carries the request code that receiveResult needs
        // below.
        assertTrue("the gallery is asked for a photo", waitUntil { pick = shadowOf(screen).nextStartedActivityForResult?.intent; pick != null })
        // RESULT_OK with the file Uri stands for a pick from the gallery.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload is told apart from the text send by the "(file)" ending of its request line.
        assertTrue("the photo reaches the chat server", waitUntil { chat.asked.any { it.startsWith("POST /v3/group_channels/hk93001/messages") && it.endsWith("(file)") } })
        // The client's reply arrives after the screen is open, so it must show without any further
        // action.
        chat.say("hk93001", "hkc7", "Thank you, see you soon")
        assertTrue("the client's answer shows", waitUntil { shows(screen.window.decorView, "Thank you, see you soon") })
    } }

    /**
     * shows counts only TextViews that are shown with exactly the given text, searching the tree
     * depth-first.
     */
    private fun shows(view: View, text: String): Boolean = when {
        view is TextView && view.isShown && view.text.toString() == text -> true
        view is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
