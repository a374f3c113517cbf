package app.order.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util4.BalloonShowTask
import app.order.amendment.AmendmentResult
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.TrafficInfoActivity
import hk.zenrotec.gogovanchat.ChatButtonView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// This class handles events seen by the order's collectors
internal class OrderEventCollector(private val activity: OrderDetailsActivity, private val eventKind: Int) : FlowCollector<Any?> {

    // Waits half a second, then runs the animation on the chat button if it is visible
    private suspend fun hideChatButton() {
        // The button is looked up after the delay, so its visibility is checked at that moment;
        // null means it is absent.
        delay(500)
        val chatButton = activity.findViewById<ChatButtonView>(R.id.order_status_button_chat)
        if (chatButton != null && chatButton.visibility == View.VISIBLE) {
            BalloonShowTask(120f,
                    10f,
                    R.layout.fragment_order_chat_roombutton,
                    activity,
                    chatButton, activity).run()
        }
    }

    private suspend fun syncOrder(result: AmendmentResult) =
        with(activity) {
            // Apply the result to orderPriceAmendmentViewModel
            val dialog = infoSheetDialog ?: return@with
            if (!dialog.isShowing) return@with
            orderPriceAmendmentViewModel.applyResult(result)

            // If the order is active, preview the amendment and, if that
            // succeeds, hand a copy to the active order's view model.
            val order = orderRequestRepository2.selectedOrder
            // Only an ACTIVE CompleteOrder gets a preview.
            if (order !is CompleteOrder || order.status != OrderStatus.ACTIVE) return@with

            try {
                orderPriceAmendmentViewModel.previewAmendment(false)

                // Assigned only when previewAmendment does not throw.
                activeOrderStatusViewModel.priceAmendment = orderPriceAmendmentViewModel.amendment.deepCopy()
            } catch (e: Exception) {
                // do not commit price change
            } finally {
                // Runs after a preview whether it succeeded or failed, but not after the early
                // returns above.
                launchCollector()
            }
        }

    override suspend fun emit(value: Any?) {
        // eventKind is fixed at construction and decides the expected value type: Number for 1,
        // AmendmentResult for 3, Bitmap for any kind but 0 to 3. A mismatch throws
        // ClassCastException.
        when (eventKind) {
            0 -> hideChatButton()
            // Open the traffic info screen at the requested tab.
            1 -> {
                // Any numeric type is accepted; a fractional value is truncated, so 2.7 opens tab
                // 2.
                val startTab = (value as Number).toInt()
                val intent = Intent(activity, TrafficInfoActivity::class.java)
                intent.putExtra("StartTab", startTab)
                activity.startActivity(intent)
            }
            2 -> activity.launchCollector()
            // Apply an amendment result and, for an active order, preview it.
            3 -> syncOrder(value as AmendmentResult)
            // A signature bitmap: pass it on to the view model.
            else -> {
                val bitmap = value as android.graphics.Bitmap
                activity.supportFragmentManager.popBackStack()
                // The receiver has signed: the proof screen keeps the bitmap (TransportConfirmHandler.saveSignature).
                activity.epodSubmitViewModelLazy.value.signatureTaken.set(true)
                // Launched in the view model scope, so emit returns without waiting for the bitmap
                // to be handled.
                activity.orderDetailsViewModel.viewModelScope.launch { with(activity.orderDetailsViewModel) { BitmapEmitter(bitmap) } }
            }
        }
    }
}

/** The tunnel amendment sheet (OrderDetailsScreenCollector kind 20) has done its work: it closes. */
internal fun OrderDetailsActivity.launchCollector() {
    infoSheetDialog?.dismiss()
}
