package app.order.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util4.BalloonShowTask
import hk.zenrotec.gogodriver.R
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

    override suspend fun emit(value: Any?) {
        // eventKind is fixed at construction and decides the expected value type: Number for 1,
        // Bitmap for any kind but 0 and 1. A mismatch throws ClassCastException.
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
