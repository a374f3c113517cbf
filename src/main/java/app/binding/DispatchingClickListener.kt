/*
 * Turns one View click into one of many unrelated screen actions, picked by an integer code fixed
 * at construction. onClick branches on actionCode, then casts target and argument to the exact
 * types that branch expects, so a code paired with wrongly typed objects fails with
 * ClassCastException only when the view is clicked. Some branches call Android services directly
 * (MediaStore, clipboard, intents, dialogs), while others hand the work to the fragment, activity,
 * view model or adapter they received. The listener keeps no state beyond its three constructor
 * values, so the same instance can serve repeated clicks.
 */
package app.binding

import hk.zenrotec.gogodriver.R
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope


import androidx.core.content.ContextCompat

import card.CardHolder
import card.CardListAdapter
import couponmodel.CouponItem
import coupons.CouponViewController
import dialogs.AlertDialogBuilder
import epod.OrderPrefHost
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType
import app.util4.MiscUtils
import app.util4.findContentView
import app.driver.ui.VehicleInsuranceCompanyAdapter

import hk.zenrotec.gogodriver.account.UploadBankAccountFragment
import hk.zenrotec.gogodriver.account.VehicleInsuranceCompaniesFragment
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.PriceBreakdownDisplayItem
import hk.zenrotec.gogodriver.databinding.FragmentPaynowQrcodeBinding
import hk.zenrotec.gogodriver.databinding.FragmentUploadBankAccountBinding
import hk.zenrotec.gogodriver.databinding.FragmentVehicleInsuranceCompaniesBinding
import hk.zenrotec.gogodriver.debugtools.AppDetailDebugPageActivity
import hk.zenrotec.gogodriver.landing.wallet.packages.PayNowQRCodeFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import hk.zenrotec.ui.card.CardListItem

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

/**
 * Click listener that runs one of several actions, chosen by [actionCode], on [target] and [argument].
 */
class DispatchingClickListener(val actionCode: Int, val target: Any, val argument: Any) : View.OnClickListener {
    /**
     * Only code 15 reads the clicked view; every other branch works solely from target and
     * argument.
     */
    override fun onClick(view: View) {
        // Any other code falls through to the order-earning branch. (Kinds 5 to 11 were the
        // Braze card and Balloon libraries' own click lambdas, and kind 12 Material Snackbar's
        // action click; those libraries set their listeners themselves.)
        when(actionCode) {
            // Closes the sheet first, then runs the zero-argument callback carried in argument.
            0 -> {
                (target as ContextDialog).dismiss()
                // The suppression is needed because the function type's generic parts can't be
                // fully checked at runtime.
                @Suppress("UNCHECKED_CAST")
                (argument as () -> Unit).invoke()
            }
            1 -> {
                // Saves the QR code image to the Pictures folder
                val fragment = target as PayNowQRCodeFragment
                val bitmap = (argument as FragmentPaynowQrcodeBinding).ivQrCode.drawable.toBitmap()
                // A millisecond clock reading names the file, so a reading of 1234 gives 1234.jpg
                // and repeated saves get distinct names.
                val fileName = "${System.currentTimeMillis()}.jpg"
                // The block yields the Boolean from compress, false when permission is missing, or
                // null when the context, insert or stream is null. Only true shows the toast, and
                // any thrown exception goes to onSaveQrCodeFailed instead.
                runCatching {
                    // From API 29, the image is written through MediaStore with a relative path,
                    // which needs no storage permission. Older versions write the file directly
                    // and need WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION.SDK_INT >= 29) {
                        fragment.context?.contentResolver?.let { resolver ->
                            val values = ContentValues()
                            // These string keys are the MediaStore column names for the display
                            // name, MIME type and relative path.
                            values.put("_display_name", fileName)
                            values.put("mime_type", "image/jpg")
                            values.put("relative_path", Environment.DIRECTORY_PICTURES)
                            // If insert returns null, no stream opens and the block yields null,
                            // so neither the toast nor the failure callback fires.
                            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            val stream = uri?.let { resolver.openOutputStream(it) }
                            // use closes the stream even if compress throws; 100 is the highest
                            // JPEG quality.
                            stream?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                        }
                    } else {
                        fragment.context?.let { context ->
                            val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
                            // 0 is PackageManager.PERMISSION_GRANTED.
                            if (ContextCompat.checkSelfPermission(context, permissions[0]) == 0) {
                                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                                val file = File(directory, fileName)
                                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                            } else {
                                // Asks for the permission instead of saving, so this click writes
                                // nothing; the fragment receives the answer under request code
                                // 877.
                                fragment.requestPermissions(permissions, 877)
                                // false makes the onSuccess check skip the toast.
                                false
                            }
                        }
                    }
                }.onSuccess { saved ->
                    if (saved == true) Toast.makeText(fragment.context, R.string.qr_code_saved, Toast.LENGTH_SHORT).show()
                }.onFailure {
                    // Any exception from insert, openOutputStream, file creation or compress lands
                    // here.
                    fragment.onSaveQrCodeFailed()
                }
            }
            // The coupon is read from the builder's mAlert field and handed to the controller.
            2 -> (target as CouponViewController).onItemClick((argument as AlertDialogBuilder<*>).mAlert as CouponItem)
            3 -> {
                val activity = target as OrderDetailsActivity
                val item = argument as PriceBreakdownDisplayItem
                val builder = AlertDialog.Builder(activity).setTitle(R.string.help_collect_title)
                // Falls back to the insured-premium message when the view model holds no remark
                // resource.
                val messageRes = activity.orderDetailsViewModel.remarkTitleRes.get() ?: R.string.help_collect_message_insured_premium
                val cost = item.cost
                // The formatted cost is the message's only format argument; a null cost passes
                // null in its place.
                builder.setMessage(activity.getString(messageRes, cost?.let { MiscUtils.formatNumberWithDefault(it, 0, 2) }))
                    .setPositiveButton(R.string.btn_got_it) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            // Shows the bitmap in the image view and makes it visible.
            4 ->
                (target as ImageView).run {
                setImageBitmap((argument as Bitmap))
                visibility = View.VISIBLE
                // This replaces the image's existing listener, so a later tap on the image only
                // hides it again.
                setOnClickListener { visibility = View.GONE }
            }
            13 -> {
                val fragment = target as UploadBankAccountFragment
                val binding = argument as FragmentUploadBankAccountBinding
                val viewModel = fragment.viewModel
                val name = binding.bankNameTextField.getText()
                val branch = binding.bankBranchNameTextField.getText()
                val code = binding.bankCodeTextField.getText()
                val accountNumber = binding.bankAccountNumberTextField.getText()
                val accountOwner = binding.bankAccountOwnerTextField.getText()
                val bankId = viewModel.selectedBankId
                // Because && binds tighter than ||, each required flag guards only its own field,
                // while name, account number and owner are always required. For example, with
                // isBranchRequired false, a blank branch passes.
                if (viewModel.isBankRequired.get() && bankId == null
                    || viewModel.isBranchRequired.get() && branch.isBlank()
                    || name.isBlank()
                    || viewModel.isCodeRequired.get() && code.isBlank()
                    || accountNumber.isBlank()
                    || accountOwner.isBlank()) {
                    // The error is shown from a coroutine in the view model's scope, which is
                    // cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch { viewModel.showIncompleteFormError() }
                } else {
                    val submitting = viewModel.isSubmitting
                    // isSubmitting is set to true before the upload launches, so taps made while
                    // it is true are ignored; this branch never clears it.
                    if (!submitting.get()) {
                        submitting.set(true)
                        viewModel.viewModelScope.launch {
                            // bankId can still be null here when no bank is required.
                            viewModel.uploadBankAccount(bankId, code, name, branch, accountNumber, accountOwner)
                        }
                    }
                }
            }
            14 -> {
                val binding = target as FragmentVehicleInsuranceCompaniesBinding
                val fragment = argument as VehicleInsuranceCompaniesFragment
                val adapter = binding.list.adapter as VehicleInsuranceCompanyAdapter
                // First checked company that has a name
                val selected = adapter.companies.firstOrNull { it.isSelected.get() && !it.name.get().isNullOrEmpty() }
                val name = selected?.name?.get()
                if (selected != null && name != null) {
                    val viewModel = fragment.viewModel
                    // The company's key is preferred; a null key falls back to its display name.
                    val key = selected.key?.get() ?: name
                    // Both fields are set before saveInsuranceCompany is launched.
                    viewModel.coverNoteVisible.set(name)
                    viewModel.selectedCompanyKey.set(key)
                    viewModel.viewModelScope.launch { viewModel.saveInsuranceCompany() }
                } else {
                    // With no usable selection, a neutral snackbar asks for a company; if the
                    // fragment has no activity, nothing is shown.
                    fragment.activity?.let { findContentView(it) }?.let { rootView ->
                        val text = fragment.getString(R.string.insurance_company_required)
                        SnackbarBuilder(SnackbarType.NEUTRAL, rootView, text).show(fragment.requireActivity())
                    }
                }
            }
            // This is the only branch that passes the clicked view on.
            15 -> ChatFragment.onSendClick(target as ChatFragment, argument as EditText, view)
            16 -> {
                val context: Context = target as AppDetailDebugPageActivity
                val text = argument as String
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied string also serves as the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
                Toast.makeText(context, "copied", Toast.LENGTH_SHORT).show()
            }
            17 -> {
                val exception = target as ForceUpdateException
                val activity = argument as Activity
                // resolveActivity checks that some app can open redirectUrl before starting it,
                // which avoids ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(exception.redirectUrl))
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    // Falls back to the app's store page
                    val storeIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName))
                    // If the store URL can't be resolved either, the click does nothing.
                    if (storeIntent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(storeIntent)
                    }
                }
            }
            18 -> {
                val adapter = target as CardListAdapter
                val holder = argument as CardHolder
                // The selection uses adapterPosition, while the callback and item lookup use
                // layoutPosition; the two differ only while an adapter update awaits layout.
                adapter.selectedPosition = holder.adapterPosition
                // If the row at that position isn't a FeeItem, the cast throws; when
                // onFeeItemClick is null, only the selection changes.
                adapter.onFeeItemClick?.invoke(holder.layoutPosition,
                    adapter.items[holder.layoutPosition] as CardListItem.FeeItem)
                // Rebinds every row so that both the old and the new selected rows redraw.
                adapter.notifyDataSetChanged()
            }
            else -> (target as OrderPrefHost).onViewEarningClicked(argument as BaseOrder)
        }
    }
}
