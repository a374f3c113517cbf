/*
 * Handles clicks for many unrelated views through one listener. The constructor stores a target
 * object and an action code, and onClick casts the target to the type that code expects and acts
 * on it. Most actions close a dialog or leave a screen. Actions 10 and 15 check a chosen reason
 * before they start cancelling or releasing an order, 17 clears a text field, and 20 toggles the
 * camera torch. If the target's type does not match its code, the cast throws a ClassCastException
 * on click.
 */
package app.dialog

import hk.zenrotec.gogodriver.R
import analytics.AnalyticsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.binding.ContextDialog
import app.order.history.CallbackDispatcher
import app.order.ui.CancelOrderTask
import app.order.ui.CancelReasonDialogFragment
import app.order.ui.DrivingModeDialogFragment
import app.order.ui.ReleaseOrderCoroutine
import app.order.ui.ReleaseReasonDialogFragment
import app.util4.hideKeyboard
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog as BaseSheetDialog
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity
import hk.zenrotec.ui.textfield.TextField
import hk.zenrotec.widget.qrcode.QRCodeCameraView
import kotlinx.coroutines.launch

/**
 * Click listener shared by several views; [action] selects what a click on [target] does.
 */
public class ClickDispatcher : View.OnClickListener {
  /**
   * Picks the branch in onClick. Values without a case do nothing.
   */
  public val action: Int

  /**
   * Nothing at construction ties this to the action code; the cast in onClick is the only check.
   */
  public val target: Any

  public constructor(target: Any, action: Int) : super() {
    this.action = action
    this.target = target
  }

  /**
   * The clicked view is passed on only where a handler takes it (7).
   */
  public override fun onClick(view: View) {
    when (this.action) {
      0 -> (this.target as InfoDialogFragment).dismiss()
      6 -> (this.target as ContextDialog).dismiss()
      7 -> (this.target as CallbackDispatcher).invoke(view)
      // Reading value creates the dialog on first use if it does not exist yet, then dismisses it.
      9 -> ((this.target as Lazy<*>).value as AlertDialog).dismiss()
      10 -> {
        // Set only after the check passes, so on an error or a missing reason the dialog stays
        // open.
        var dismiss: Boolean = false
        val fragment: CancelReasonDialogFragment = this.target as CancelReasonDialogFragment
        val viewModel = fragment.viewModel
        val error = viewModel.errorText
        val reason: String? = viewModel.cancelReason
        // With no reason chosen, nothing happens and the dialog stays open.
        if (reason != null) {
          val otherText: String? = if (reason == "other") viewModel.cancelOtherReason.get() else null
          // Example: reason "other" with empty or null text shows the required-text error. Any
          // other reason leaves otherText null and skips this check.
          if (viewModel.cancelReason == "other" && (otherText?.length ?: 0) <= 0) {
            error.set(R.string.cancel_reason_other_required)
          } else {
            error.set(null)
            val order = viewModel.orderRequestRepository2.selectedOrder
            if (order != null) {
              // Typed text wins over the reason code, so an "other" cancellation is tracked with
              // the typed text.
              val resolvedReason: String = otherText ?: viewModel.cancelReason.toString()
              (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderResolved(order, "canceled", resolvedReason, null)
            }
            viewModel.cancelVisible.set(false)
            // Tracking runs before the task is launched. The task gets the typed text, or null for
            // a listed reason.
            viewModel.viewModelScope.launch(block = CancelOrderTask(viewModel, otherText))
            dismiss = true
          }
        }

        if (dismiss) {
          // If the fragment has no dialog at this point, nothing is dismissed.
          fragment.dialog?.dismiss()
        }
      }
      11 -> {
        val fragment: DrivingModeDialogFragment = this.target as DrivingModeDialogFragment
        // Sends true to the subject, then dismisses without a state check and pops the back stack
        // of the fragment's manager, if there is one.
        fragment.resultSubject.onNext(true)
        fragment.dismissAllowingStateLoss()
        fragment.fragmentManager?.popBackStack()
      }
      // 8 is View.GONE, so the image also gives up its space in the layout.
      12 -> (this.target as ImageView).visibility = 8
      13 -> {
        // Works from the root view of the target's window rather than from the target itself.
        val rootView: View = (this.target as View).rootView
        rootView.hideKeyboard()
      }
      14 -> (this.target as BaseSheetDialog).dismiss()
      // Same flow as action 10, but for releasing: "other" needs typed text, the event is tracked
      // as "released", and ReleaseOrderCoroutine receives the typed text.
      15 -> {
        var dismiss: Boolean = false
        val fragment: ReleaseReasonDialogFragment = this.target as ReleaseReasonDialogFragment
        val viewModel = fragment.viewModel
        val error = viewModel.errorText
        val reason: String? = viewModel.releaseReason
        if (reason != null) {
          val otherText: String? = if (reason == "other") viewModel.releaseOtherReason.get() else null
          if (viewModel.releaseReason == "other" && (otherText?.length ?: 0) <= 0) {
            error.set(R.string.cancel_reason_other_required)
          } else {
            error.set(null)
            val order = viewModel.orderRequestRepository2.selectedOrder
            if (order != null) {
              val resolvedReason: String = otherText ?: viewModel.releaseReason.toString()
              (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderResolved(order, "released", resolvedReason, null)
            }
            viewModel.releaseVisible.set(false)
            viewModel.viewModelScope.launch(block = ReleaseOrderCoroutine(viewModel, otherText))
            dismiss = true
          }
        }

        if (dismiss) {
          fragment.dialog?.dismiss()
        }
      }
      16 -> (this.target as AlertDialog).dismiss()
      17 -> {
        val field: TextField = this.target as TextField
        // The emptied state is set first, and only then are the edit text and the placeholder
        // refreshed.
        field.state = field.state.copy("")
        field.syncEditText()
        field.updatePlaceholder()
      }
      18 -> (this.target as DeliveryAdditionalFilterActivity).finish()
      19 -> (this.target as OrderPriceBreakdownUnifiedFragment).requireActivity().supportFragmentManager.popBackStack()
      20 -> {
        val cameraView: QRCodeCameraView = this.target as QRCodeCameraView
        // The binding's cancelBtn acts as the torch toggle, and its selected flag records whether
        // the torch is on.
        val flashToggle: TextView = cameraView.binding.cancelBtn as TextView
        // Selected means the torch is on: turn it off and show titleText; otherwise turn it on and
        // show subtitleText. With no open camera, only the flag and the label change.
        if (flashToggle.isSelected) {
          flashToggle.isSelected = false
          flashToggle.text = cameraView.titleText
          val source = cameraView.cameraSource
          val parameters = source.camera?.parameters
          parameters?.flashMode = "off"
          source.camera?.setParameters(parameters)
        } else {
          flashToggle.isSelected = true
          flashToggle.text = cameraView.subtitleText
          val source = cameraView.cameraSource
          val parameters = source.camera?.parameters
          parameters?.flashMode = "torch"
          source.camera?.setParameters(parameters)
        }
      }
      21 -> (this.target as DeliveryOrderPriceWalletFragment).requireActivity().supportFragmentManager.popBackStack()
      22 -> {
        val activity: DeliveryRegionFilterActivity = this.target as DeliveryRegionFilterActivity
        // -1 is Activity.RESULT_OK. The activity returns its own launching intent as the result
        // data.
        activity.setResult(-1, activity.intent)
        activity.finish()
      }
    }
  }
}
