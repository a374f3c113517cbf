/*
 * Lays out the landing screen offline and compares the on-screen rectangles of its frame, bottom
 * navigation and app bar. It then inflates a themed order row, fills every text with the same
 * value, measures the row at a fixed width and checks that no two text boxes intersect. TextViews
 * are collected through texts and rectangles through onScreen or getDrawingRect.
 */
package hk.zenrotec.gogodriver.landing

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.ItemPickImmediateOrderBinding
import android.graphics.Color
import android.widget.ExpandableListView
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.landing.order.VanPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.api.ApiStandIn

/** The landing shows its page between the app bar and the bottom navigation; an order row's texts stand apart. */
@RunWith(RobolectricTestRunner::class)
class LandingLayoutTest {
    companion object { @org.junit.BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @org.junit.After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); hk.zenrotec.gogodriver.data.driver.source.CurrentDriver.deleteDriver() }

    /**
     * Depth-first: a TextView (buttons included, as they extend TextView) returns itself, a
     * ViewGroup returns the texts of all its children in order, and any other view returns
     * nothing.
     */
    private fun texts(v: View): List<TextView> = if (v is TextView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun onScreen(v: View) = IntArray(2).let { v.getLocationOnScreen(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun theBottomNavigationLeavesThePageFrameUncovered() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = onScreen(activity.binding.landingFrame)
        val navigation = onScreen(activity.binding.landingNavigation)
        // until excludes frame.height(), so the navigation must be visible, at least 1 px tall and
        // strictly shorter than the page frame.
        assertTrue(activity.binding.landingNavigation.isShown && navigation.height() in 1 until frame.height())
        // Rect.intersects uses strict comparisons, so a navigation whose top equals the frame's
        // bottom (say both 1700) passes.
        assertFalse("page $frame, navigation $navigation", Rect.intersects(frame, navigation))
        assertTrue(onScreen(activity.binding.landingAppbar).bottom <= frame.top)
        // Each page's tab shows its title (the menus have no icons).
        val menu = activity.binding.landingNavigation.menu
        val shown = texts(activity.binding.landingNavigation).filter { it.isShown }.map { it.text.toString() }
        // Each menu item's title must be among the shown texts.
        assertTrue(shown.toString(), (0 until menu.size()).all { menu.getItem(it).title.toString() in shown })
    }

    @Test
    fun anOrderRowsTextsDoNotOverlap() {
        // The theme wrapper lets the layout's themed attributes resolve outside an activity.
        val row = ItemPickImmediateOrderBinding.inflate(LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))).root
        // The price (GoCoinsTextView's amount) is drawn in a colour, not the attribute's transparent default.
        assertTrue(texts(row).all { Color.alpha(it.currentTextColor) > 0 })
        texts(row).forEach { it.text = "12:00" }
        // Exactly 400 px wide with the height unspecified, so the row takes its natural height for
        // those texts.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // Each box is the text's drawing rectangle moved into the row's coordinates, so views in
        // different nested groups can be compared.
        val boxes = texts(row).map { Rect().also { r -> it.getDrawingRect(r); (row as ViewGroup).offsetDescendantRectToMyCoords(it, r) } }
        assertTrue(boxes.size > 10 && boxes.all { it.height() > 0 })
        // Compares each box only with those after it, so 11 boxes give 55 pairs and no pair is
        // checked twice.
        val overlaps = boxes.flatMapIndexed { i, a -> boxes.drop(i + 1).filter { Rect.intersects(a, it) }.map { a to it } }
        assertTrue("${overlaps.size} overlapping, first ${overlaps.firstOrNull()}", overlaps.isEmpty())
    }
}
