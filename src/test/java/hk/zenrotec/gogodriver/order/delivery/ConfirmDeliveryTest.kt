package hk.zenrotec.gogodriver.order.delivery

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.work.*
import app.core3.AppComponent
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagData
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.order.delivery.*
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderActionBinding
import hk.zenrotec.gogodriver.databinding.FragmentDeliveryOrderSignatureBinding
import hk.zenrotec.gogodriver.login.LocalApi
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration
import java.util.Date
import kotlin.concurrent.thread

/** Confirm delivery of a picked-up delivery order: photo feature off, the signature pad and its request; on, the proof screen and its completion request. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDeliveryTest {
    companion object { @BeforeClass @JvmStatic fun trust() = LocalApi.trust(); @AfterClass @JvmStatic fun forget() = LocalApi.forget() }
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); thread { FeatureFlagDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }.join() }
    private fun idleUntil(done: () -> Boolean) { for (i in 0 until 100) { if (done()) break; Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } } // the looper's clock runs no faster than the flag lookups' threads

    private fun openPickedUpOrder(photoFlag: String): DeliveryOrderDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        thread { kotlinx.coroutines.runBlocking { FeatureFlagDatabase.getInstance(app).featureFlagDao().insert(FeatureFlagData(FeatureFlag.DELIVERY_EPOD_PHOTO.key, photoFlag, "{}", false)) } }.join()
        val role = DeliveryOrderRole("Ann", "21234567", "Central", mapOf("en" to "Central"), address = "1 Main Road", lat = null, lon = null, details = null, arrivalTime = null)
        ((app as ZenroTecDriverApplication).applicationComponent as AppComponent).deliveryOrderRepository.selectedOrder.value =
            DeliveryOrder(9, "D9", "u-9", DeliveryOrderStatus.PICKED_UP, null, Date(), Date(), 1.0, 1.0, 1.0, 1.0, null, null, null, null, null, null, null,
                role, role, DeliveryOrderPrice(null), null, null, null, false, Date(), needDropOffCode = false)
        val activity = Robolectric.buildActivity(DeliveryOrderDetailsActivity::class.java).setup().get()
        // The flag lookup gives up after 2 s of the looper's clock: the clock stands still until Room has answered and that branch's collector listens.
        val branch = activity.activeOrderStatusViewModel.let { if (photoFlag == "on") it.statusEvents else it.orderMessageEvents }
        for (i in 0 until 100) { if (branch.subscriptionCount.value > 0) break; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the screen's content collectors
        return activity
    }

    private fun actionBar(activity: DeliveryOrderDetailsActivity) = DataBindingUtil.findBinding<FragmentDeliveryOrderActionBinding>((activity.binding.actionFrame as ViewGroup).getChildAt(0))!!

    private fun confirmDelivery(activity: DeliveryOrderDetailsActivity) {
        actionBar(activity).confirmDeliveryButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.order_frame) !is DeliveryOrderDetailsFragment }
    }

    private fun signAndSubmit(pad: DeliveryOrderSignatureFragment) {
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 40f, 30f, 0))
        DataBindingUtil.findBinding<FragmentDeliveryOrderSignatureBinding>(pad.requireView())!!.submitButton.performClick()
    }

    @Test fun photoOffThePickedUpOrdersConfirmSendsTheSignature() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = openPickedUpOrder("off")
        // The action bar shows the order's step: confirm delivery, no pick-up or drop-off code.
        val bar = actionBar(activity)
        assertEquals(listOf(bar.confirmDeliveryButton.parent), (bar.root as ViewGroup).children.filter { it.isShown }.toList())
        confirmDelivery(activity)
        signAndSubmit(activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderSignatureFragment)
        idleUntil { activity.secondaryDialog?.isShowing == false }
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("Call failed: POST") && it.msg.contains("d2/orders/u-9/signatures") })
    }

    @Test fun photoOnTheProofScreenSendsPhotoAndSignature() = LocalApi(mapOf()).use { api ->
        val activity = openPickedUpOrder("on")
        confirmDelivery(activity)
        val proof = activity.supportFragmentManager.findFragmentById(R.id.order_frame) as DeliveryOrderConfirmDeliveryFragment
        val rows = proof.requireView()
        fun tap(text: Int) = hk.zenrotec.gogodriver.landing.order.delivery.Courier.run { tap(withText(rows, activity.getString(text))!!) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tap(R.string.p17delivery_epod_photo_row) // the photo row opens the camera, which writes the photo where it is asked to
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        (camera.getSerializableExtra("write_to_path") as File).outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        tap(R.string.take_recipient_signature) // the signature row opens the pad
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) != null }
        signAndSubmit(activity.supportFragmentManager.findFragmentById(R.id.signature_fragment_container) as DeliveryOrderSignatureFragment)
        idleUntil { proof.viewModel.signatureTaken.get() }
        tap(R.string.delivery_order_btn_submit)
        idleUntil { api.asked.any { it.startsWith("POST /d3/orders/u-9/tasks") } }
        val request = api.asked.single { it.startsWith("POST /d3/orders/u-9/tasks") }
        assertTrue(request.contains("name=\"epod_photo\"") && request.contains("name=\"epod_signature\""))
    }
}
