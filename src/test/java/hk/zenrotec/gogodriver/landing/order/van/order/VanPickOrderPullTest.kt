package hk.zenrotec.gogodriver.landing.order.van.order

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.binding.DeliveryOrderAdapter
import app.binding.OrderFlexibleItem
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.order.VanPhone
import hk.zenrotec.gogodriver.start.PhoneLocation
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowView
import standin.api.ApiStandIn
import java.time.Duration

/**
 * A van driver pulls the list down: its pull-to-refresh asks the service for the orders on offer again, the list shows
 * an order that came on offer since, and the spinner stops.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhoneLocation::class])
class VanPickOrderPullTest {
    companion object { @BeforeClass @JvmStatic fun trust() = ApiStandIn.trust() }
    @After fun signOut() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); CurrentDriver.deleteDriver() }

    @Test fun aPullListsAnOrderNewAtTheServer() {
        ApiStandIn(VanPhone.data(VanPhone.order(3101, "pending", "immediate", "2026-12-16T02:00:00.000Z", 180))).use { api ->
            val activity = VanPhone.start()
            val fragment = { activity.supportFragmentManager.findFragmentById(R.id.landingFrame) as? VanPickOrderFragment }
            val shown = { ((fragment()?.binding?.recyclerView?.adapter as? DeliveryOrderAdapter)?.currentItems ?: emptyList())
                .filterIsInstance<OrderFlexibleItem>().map { it.viewModel.orderRequest.id } }
            assertTrue(VanPhone.waitFor { 3101 in shown() })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the driver looks at the list a while (the list refreshes at most once a second)
            synchronized(api.state) {
                api.state.getJSONObject("orders").put("c3a1e0f2-3102", JSONObject("{" + VanPhone.order(3102, "pending", "immediate", "2026-12-16T02:10:00.000Z", 240) + "}").getJSONObject("c3a1e0f2-3102"))
            }
            // The spinner's animations run as the window draws its frames, each at its time, as a phone's display does.
            val drawingTime = ShadowView::class.java.getDeclaredMethod("setDrawingTime", Long::class.javaPrimitiveType).apply { isAccessible = true }
            val root = activity.window.decorView
            val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
            ShadowView.setUseRealViewAnimations(true)
            try {
                // A finger down at the list's top, dragged 600 px down and lifted.
                val pull = fragment()!!.binding.swipeRefreshLayout
                val at = IntArray(2).also { pull.getLocationInWindow(it) }
                val x = at[0] + pull.width / 2f
                val y = at[1] + 10f
                val t = SystemClock.uptimeMillis()
                root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
                for (i in 1..20) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0))
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, x, y + 600, 0))
                assertTrue(pull.isRefreshing)
                assertTrue("shown: ${shown()}, spinning: ${pull.isRefreshing}, asked: ${api.asked}", VanPhone.waitFor {
                    drawingTime.invoke(Shadow.extract(root), SystemClock.uptimeMillis())
                    root.draw(frame)
                    3102 in shown() && !pull.isRefreshing
                })
            } finally {
                ShadowView.setUseRealViewAnimations(false)
            }
        }
    }
}
