/*
 * Handles callbacks from RegionFilterSelectionFragment, with kind choosing the action. Kind 0
 * saves the region picker's list, clears the selected regions and opens a full-screen add-filter
 * dialog bound to the region view model, restoring the picker list on dismiss. Kinds 1, 2 and 4
 * dismiss the fragment's bottom sheet, and 1 and 4 also attach the fragment's adapter to the
 * filter view model. Kind 3 asks for confirmation when its argument is true. Other kinds show a
 * delete snackbar before reattaching the adapter and dismissing the sheet. State lives on the
 * fragment's view models and disposables.
 */
package app.order.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.dialog.AlertBuilder
import app.dialog.ClickDispatcher
import app.driver.TaggedCallback
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util.MultiLambda
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.Disposable
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.databinding.DialogAddFilterBinding
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

class RegionFilterHandler(private val fragment: RegionFilterSelectionFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
        // Saved before the selection is cleared, so restorePickerList in the dismiss listener can
        // bring it back.
        fragment.regionViewModel.keepPickerList()
        fragment.regionViewModel.selectedRegions = RegionSearchViewModel.toDeliveryRegions(emptyArray<Region>()).toCollection(LinkedHashSet())
        fragment.regionViewModel.addTo(fragment.disposables)
        // The cast throws if the fragment is detached and context is null.
        val context = fragment.context as Context
        val dialog = AppCompatDialog(context, R.style.RoundTopBottomSheetDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Replaced below by the inflated binding's root once the list is set up.
        dialog.setContentView(R.layout.dialog_custom)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.setCancelable(true)
        // Closed without its confirm (the close icon, the back key), the picker's list and ticks stand again.
        var searchDisposable: Disposable? = null
        dialog.setOnDismissListener {
            fragment.regionViewModel.restorePickerList()
            // CompositeDisposable.remove also disposes the search subscription, so it stops when
            // the dialog closes.
            searchDisposable?.let { fragment.disposables.remove(it) }
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val viewBinding = DialogAddFilterBinding.inflate(fragment.layoutInflater)
        viewBinding.viewModel = fragment.regionViewModel
        viewBinding.ivClose.setOnClickListener(ClickDispatcher(dialog, 14))
        // Tied to fragment.disposables, so the subscription ends when those are disposed or the dialog is dismissed; a dialog closed earlier takes no confirm.
        searchDisposable = fragment.regionViewModel.searchSubject.filter { dialog.isShowing }.subscribe(TaggedCallback(MultiLambda(5, dialog, fragment), 22)).addTo(fragment.disposables)
        fragment.regionViewModel.updateList(fragment.requireActivity(), viewBinding.list)
        dialog.setContentView(viewBinding.root)
        dialog.show()
            }
            1 -> {
        fragment.mBottomSheetDialog.dismiss()
        fragment.filterViewModel.attachAdapter(fragment.adapter)
            }
            2 -> {
        fragment.mBottomSheetDialog.dismiss()
            }
            3 -> {
        // The cast throws if the argument is not a Boolean; false does nothing.
        if (p1 as Boolean) {
        fragment.regionViewModel.dismissEvent.value = false
        val infoDialog = AlertBuilder(fragment.getString(R.string.cancel_request_msg, fragment.regionViewModel.regionsEvent.value))
        .setDescription(fragment.getString(R.string.cancel_request_msg_ex))
        .setPositiveButton(fragment.getString(R.string.action_cancel_dialog_yes_continue), RegionFilterDialogAction(fragment, 0))
        .setNegativeButton(fragment.getString(R.string.dialog_no), RegionFilterDialogAction(fragment, 1))
        .build()
        infoDialog.showDialog(fragment.childFragmentManager)
        }
            }
            4 -> {
        fragment.mBottomSheetDialog.dismiss()
        fragment.filterViewModel.attachAdapter(fragment.adapter)
            }
            else -> {
        // The snackbar is skipped when the fragment has no view, but the adapter and sheet are
        // still handled.
        fragment.view?.apply {
        SnackbarBuilder(SnackbarType.NEUTRAL, this, fragment.getString(R.string.alert_delete_item))
        .show(fragment.requireActivity())
        }
        fragment.filterViewModel.attachAdapter(fragment.adapter)
        fragment.mBottomSheetDialog.dismiss()
            }
        }
    }
}
