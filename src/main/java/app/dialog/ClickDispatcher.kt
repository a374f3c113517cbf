package app.dialog

import analytics.OrderAnalyticsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.v_2
import app.alert.AlertDialogController
import app.binding.ContextDialog
import app.binding.adapters.ViewModelLazy
import app.media.TrackSelectionContext
import app.media.TrackSelectionContextBuilder
import app.order.history.CallbackDispatcher
import app.order.ui.CancelOrderTask
import app.order.ui.CancelReasonDialogFragment
import app.order.ui.DrivingModeDialogFragment
import app.order.ui.ReleaseOrderCoroutine
import app.order.ui.ReleaseReasonDialogFragment
import app.dispatch.EventState
import app.ui.BottomSheetDialog
import app.ui.OptionHolder
import app.ui.SheetHolder
import app.ui.ToggleSheet
import app.util.hideKeyboard
import app.widget.AppAlertDialog
import app.widget.BaseSheetDialog
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.google.android.material.datepicker.k_2
import com.syvinor.shake.internal.e0_2
import com.syvinor.shake.internal.e_2
import com.syvinor.shake.internal.g_2
import com.syvinor.shake.internal.i3_2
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
   * Picks the branch in onClick. Values 0 to 28 have their own cases, and any other value falls to
   * the last branch, which casts target to i3_2.
   */
  public val action: Int

  /**
   * Cast in onClick to the type that action expects. A mismatched pair throws ClassCastException
   * on the first click, not at construction.
   */
  public val target: Any

  public constructor(target: Any, action: Int) : super() {
    this.action = action
    this.target = target
  }

  /**
   * The clicked view is passed on only where a handler takes it (7, 8, 23, 24, 26 and later). Case
   * 5 reads its id.
   */
  public override fun onClick(view: View) {
    when (this.action) {
      0 -> (this.target as InfoDialogFragment).dismiss()
      1 -> {
        val sheet: BottomSheetDialog = this.target as BottomSheetDialog
        sheet.updateExpanded(!sheet.expanded)
      }
      2 -> {
        val owner: BottomSheetDialog = (this.target as SheetHolder).owner
        val player = owner.player
        // Track parameters change only when a player exists and reports command 29 available.
        // Otherwise nothing happens, and the popup stays open too.
        if (player != null && (player as EventState).isCommandAvailable(29)) {
          val parameters = (owner.player as v_2).D1()
          val exoPlayer = owner.player
          // Starts from the player's current parameters, so only overrides of type 1 are cleared
          // and that type re-enabled. Every other setting carries over.
          val builder: TrackSelectionContextBuilder = TrackSelectionContextBuilder(parameters)
          builder.clearOverridesOfType(1)
          builder.enableTrackType(1)
          val newParameters: TrackSelectionContext = TrackSelectionContext(builder)
          (exoPlayer as v_2).P1(newParameters)
          // Index 1 of the adapter's subtitle list is rewritten so the menu row shows the new
          // choice.
          owner.optionAdapter.subtitles[1] = owner.resources.getString(2131952859)
          owner.popupWindow.dismiss()
        }
      }
      3 -> {
        val holder: OptionHolder = this.target as OptionHolder
        val owner: BottomSheetDialog = holder.owner
        val index: Int = holder.bindingAdapterPosition
        val optionsView: View = owner.optionsView
        // Rows 0 and 1 swap the popup's content into optionsView. Any other row only closes the
        // popup.
        when (index) {
          0 -> owner.showOptions(owner.primaryOptions, optionsView)
          1 -> owner.showOptions(owner.secondaryOptions, optionsView)
          else -> owner.popupWindow.dismiss()
        }
      }
      4 -> {
        val owner: BottomSheetDialog = (this.target as SheetHolder).owner
        val player = owner.player
        // Same guard as case 2. Without the player or the command, the text-track settings and
        // popup are left unchanged.
        if (player != null && (player as EventState).isCommandAvailable(29)) {
          val parameters = (owner.player as v_2).D1()
          val exoPlayer = owner.player
          val builder: TrackSelectionContextBuilder = TrackSelectionContextBuilder(parameters)
          builder.clearOverridesOfType(3)
          builder.ignoredTextSelectionFlags = -3
          builder.setPreferredTextLanguages(emptyArray<String>())
          builder.selectUndeterminedTextLanguage = false
          val newParameters: TrackSelectionContext = TrackSelectionContext(builder)
          (exoPlayer as v_2).P1(newParameters)
          owner.popupWindow.dismiss()
        }
      }
      5 -> {
        val sheet: ToggleSheet = this.target as ToggleSheet
        sheet.resetTimeout()
        // The timeout resets for any clicked view, but only these two ids start an animation.
        if (view.id == 2131362328) {
          sheet.showAnimation.start()
        } else if (view.id == 2131362327) {
          sheet.hideAnimation.start()
        }
      }
      6 -> (this.target as ContextDialog).dismiss()
      7 -> (this.target as CallbackDispatcher).invoke(view)
      8 -> DefaultInAppMessageModalViewFactory.b(this.target as DefaultInAppMessageModalViewFactory, view)
      9 -> ((this.target as ViewModelLazy).value as AlertDialogController).dismiss()
      10 -> {
        // Stays false when no reason is chosen or "other" has empty text, so the dialog remains
        // open showing the error.
        var dismiss: Boolean = false
        val fragment: CancelReasonDialogFragment = this.target as CancelReasonDialogFragment
        val viewModel = fragment.viewModel
        val error = viewModel.reasonError
        val reason: String? = viewModel.cancelReason
        if (reason != null) {
          // Free text is read only for the "other" reason. Reason "other" with text "late" tracks
          // "late"; any other reason tracks the reason string itself.
          val otherText: String? = if (reason == "other") viewModel.cancelOtherText.a as String? else null
          // Null text counts as length 0, so "other" with nothing typed is rejected.
          if (viewModel.cancelReason == "other" && (otherText?.length ?: 0) <= 0) {
            error.b(2131952808)
          } else {
            error.b(null)
            val order = viewModel.orderStore.selectedOrder
            // Analytics needs a selected order, but the cancel task launches either way.
            if (order != null) {
              val resolvedReason: String = otherText ?: viewModel.cancelReason.toString()
              (viewModel.analytics as OrderAnalyticsTracker).trackOrderStatus(order, "canceled", resolvedReason, null)
            }
            viewModel.cancelVisible.b(false)
            // Launched without waiting, so the dialog closes before the cancellation finishes.
            viewModel.viewModelScope.launch(block = CancelOrderTask(viewModel, otherText))
            dismiss = true
          }
        }

        if (dismiss) {
          fragment.dialog?.dismiss()
        }
      }
      11 -> {
        val fragment: DrivingModeDialogFragment = this.target as DrivingModeDialogFragment
        // The result is emitted before dismissing, so subscribers get it even though the fragment
        // then goes away.
        fragment.resultSubject.onNext(true)
        // Allowing state loss lets this dismiss work even after the host has saved its state.
        fragment.dismissAllowingStateLoss()
        fragment.fragmentManager?.S()
      }
      // 8 is View.GONE, so the image also stops taking layout space.
      12 -> (this.target as ImageView).visibility = 8
      13 -> {
        val rootView: View = (this.target as View).rootView
        hideKeyboard(rootView)
      }
      14 -> (this.target as BaseSheetDialog).dismiss()
      15 -> {
        var dismiss: Boolean = false
        val fragment: ReleaseReasonDialogFragment = this.target as ReleaseReasonDialogFragment
        val viewModel = fragment.viewModel
        val error = viewModel.reasonError
        val reason: String? = viewModel.releaseReason
        // Same rules as the cancel case: "other" needs non-empty text, and a selected order is
        // needed only for tracking.
        if (reason != null) {
          val otherText: String? = if (reason == "other") viewModel.releaseOtherText.a as String? else null
          if (viewModel.releaseReason == "other" && (otherText?.length ?: 0) <= 0) {
            error.b(2131952808)
          } else {
            error.b(null)
            val order = viewModel.orderStore.selectedOrder
            if (order != null) {
              val resolvedReason: String = otherText ?: viewModel.releaseReason.toString()
              (viewModel.analytics as OrderAnalyticsTracker).trackOrderStatus(order, "released", resolvedReason, null)
            }
            viewModel.releaseVisible.b(false)
            viewModel.viewModelScope.launch(block = ReleaseOrderCoroutine(viewModel, otherText))
            dismiss = true
          }
        }

        if (dismiss) {
          fragment.dialog?.dismiss()
        }
      }
      16 -> (this.target as AppAlertDialog).dismiss()
      17 -> {
        val field: TextField = this.target as TextField
        // The state's text is set to empty first, then the EditText and placeholder are refreshed
        // so they match it.
        field.state = field.state.copy("")
        field.syncEditText()
        field.updatePlaceholder()
      }
      18 -> (this.target as DeliveryAdditionalFilterActivity).finish()
      19 -> (this.target as OrderPriceBreakdownUnifiedFragment).requireActivity().supportFragmentManager.S()
      20 -> {
        val cameraView: QRCodeCameraView = this.target as QRCodeCameraView
        val flashToggle: TextView = cameraView.binding.flashToggle as TextView
        // isSelected records whether the torch is on. Each click flips the label and the flash
        // mode between "off" and "torch". Without a camera only the label changes.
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
      21 -> (this.target as DeliveryOrderPriceWalletFragment).requireActivity().supportFragmentManager.S()
      22 -> {
        val activity: DeliveryRegionFilterActivity = this.target as DeliveryRegionFilterActivity
        // -1 is Activity.RESULT_OK. The activity's own intent is returned as the result data.
        activity.setResult(-1, activity.intent)
        activity.finish()
      }
      23 -> DefaultInAppMessageViewWrapper.s(this.target as DefaultInAppMessageViewWrapper, view)
      24 -> InAppMessageModalView.h(this.target as InAppMessageModalView, view)
      25 -> {
        // A() does not return normally.
        (this.target as k_2).A()
        throw NullPointerException()
      }
      26 -> e_2.E(this.target as e_2, view)
      27 -> e0_2.E(this.target as e0_2, view)
      28 -> g_2.D(this.target as g_2, view)
      else -> i3_2.D(this.target as i3_2, view)
    }
  }
}
