package hk.zenrotec.gogodriver.contentpage

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn
import standin.content.ContentStandIn

/** The FAQ (the drawer's entry) lists the content stand-in's FAQ entries for the driver's account type; the list shows on each open; a tapped entry opens its page, titled after it in full. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ContentPageEntryTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test
    fun theFaqListsItsEntriesAndOpensOne() {
        // Only faq-1 and faq-3 have accountType Driver, so two rows are expected and the Courier
        // entry must be left out.
        val content = JSONObject("""{"types": {"faq": "FAQ"}, "entries": [
            {"id": "faq-1", "type": "faq", "fields": {"title": "When is my wallet paid?", "content": "In two working days.", "markdown": false, "accountType": "Driver"}},
            {"id": "faq-2", "type": "faq", "fields": {"title": "For couriers", "content": "-", "markdown": false, "accountType": "Courier"}},
            {"id": "faq-3", "type": "faq", "fields": {"title": "How do I release an order?", "content": "From the menu.", "markdown": false, "accountType": "Driver"}}]}""")
        ContentStandIn(content).use { server ->
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            // WorkManager.initialize throws if it is already initialized in the process, so it is
            // called only the first time.
            if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
            CurrentDriver.updateDriver(Driver(id = 42, accessToken = "tok", isDriver = true))
            val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Each call builds a new ContentPageActivity from the intent that the opener just
            // started. It returns that page with a function that lays out the list at 1080 by 2000
            // before reading its children, since a RecyclerView has no child rows until it is laid
            // out.
            fun open(): Pair<ContentPageActivity, () -> List<View>> {
                helpers.openFaq(opener)
                val page = Robolectric.buildActivity(ContentPageActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
                val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
                return page to { list.measure(1080, 2000); list.layout(0, 0, 1080, 2000); (0 until list.childCount).map { list.getChildAt(it) } }
            }
            // The list shows on each open, also when the entries come at once (the client knows the space's
            // locales and types after the first): the list that comes before the page's view is ready is kept.
            repeat(10) {
                val (again, rows) = open()
                assertTrue("open ${it + 1}: rows ${rows().size}; asked: ${server.asked}", waitFor { rows().size == 2 })
                // Finishing each page keeps the pages from piling up over the ten opens.
                again.finish()
            }
            val (activity, rows) = open()
            val texts = { rows().map { text(it) } }
            assertTrue("rows: ${texts()}; asked: ${server.asked}", waitFor { texts().size == 2 })
            assertEquals(listOf("When is my wallet paid?", "How do I release an order?"), texts())
            // The second row is faq-3, whose title and content the next checks expect.
            rows()[1].performClick()
            assertTrue(waitFor { activity.supportFragmentManager.findFragmentById(R.id.contentFragment) is ContentPageContentFragment })
            assertEquals("How do I release an order?", activity.supportActionBar?.title)
            // The title shows whole in the toolbar, not cut.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // After the 100 ms idle the toolbar has laid out its title, and the title is its only
            // TextView child.
            val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
            val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<TextView>().single()
            // getEllipsisCount(0) counts the characters cut from the first line, so 0 means the
            // title is shown whole.
            assertEquals("the title's cut letters", 0, title.layout.getEllipsisCount(0))
            val page = (activity.supportFragmentManager.findFragmentById(R.id.contentFragment)!!.requireView() as ViewGroup).getChildAt(0) as android.webkit.WebView
            // The entry has markdown false, and the WebView must get its content exactly as sent.
            assertEquals("From the menu.", shadowOf(page).lastLoadDataWithBaseURL.data)
        }
    }

    /**
     * Joins the text of every TextView under the view depth-first, with no separator; a view that
     * is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun text(view: View): String = if (view is TextView) view.text.toString()
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).joinToString("") { text((view as ViewGroup).getChildAt(it)) }

    /**
     * Idles the main looper every 50 ms for up to 20 seconds, then returns one last check, so a
     * condition met at the deadline still passes.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end && !done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        return done()
    }
}
