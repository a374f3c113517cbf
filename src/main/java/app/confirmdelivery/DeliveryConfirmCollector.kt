/*
 * Collects flow events for the confirm-delivery fragment, and the scheme fixed at construction
 * decides how each emission is handled. Depending on the scheme, an emission requests the camera,
 * opens the signature screen, submits a completion request, finishes the activity, shows a photo
 * or saves a signature bitmap. Each payload is cast to the type its scheme expects, so a
 * mismatched emission throws ClassCastException. Other classes in this package build scheme 0 and
 * 1 instances for their flows.
 */
package app.confirmdelivery

import app.order.history.DialogClickHandler as OrderHistoryDialogClickHandler
import app.wallet.DialogClickHandler
import app.delivery.CompleteOrderSender
import app.delivery.DeliveryOrderViewModel

import android.Manifest.permission.CAMERA
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope

import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.CompleteOrderRequestData
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderSignatureFragment
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

import app.binding2.ViewUtils2

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.landing.NetworkStateDetector2

class DeliveryConfirmCollector(
    val fragment: DeliveryOrderConfirmDeliveryFragment,
    val scheme: Int,
) : FlowCollector<Any?> {

    // Writes the signature to a file on the IO scope, shows it and stores its path.
    suspend fun saveSignature(bitmap: Bitmap) {
        // withContext suspends until SaveBitmapJob returns the file, then resumes in the caller's
        // context, so the view updates below run after the file exists.
        val file: File = withContext(fragment.coroutineScope.coroutineContext) { fragment.SaveBitmapJob(bitmap) }
        val dimensionPixelSize = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.pickup_drop_photo_size)
        // binding!! throws NullPointerException if the binding is null when the bitmap finishes
        // saving.
        val signatureView = fragment.binding!!.signatureView
        ViewUtils2.loadImage(signatureView, bitmap, dimensionPixelSize, null)
        val viewModel = fragment.viewModel
        val absolutePath = file.absolutePath
        // The path is stored before the flag is set, so observers of signatureTaken find it.
        viewModel.signature = absolutePath
        // The submission sends the signature's file as remark (SubmitEpodJob).
        viewModel.remark = absolutePath
        viewModel.signatureTaken.set(true)
    }

    override suspend fun emit(event: Any?) {
        when (scheme) {
            0 -> {
                // There are three outcomes: if permission is granted the camera opens, if a
                // rationale is warranted a dialog explains first, and otherwise the permission
                // request is launched directly.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), CAMERA) == PERMISSION_GRANTED) {
                    val context = fragment.requireContext()
                    fragment.launchCameraWithDefaults(context)
                } else if (fragment.shouldShowRequestPermissionRationale(CAMERA)) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setTitle(R.string.label_camera_permission_required)
                        .setMessage(R.string.label_camera_permission_required_description)
                        .setPositiveButton(R.string.label_ok, DialogClickHandler(fragment, 6))
                        .setNegativeButton(R.string.label_cancel, OrderHistoryDialogClickHandler(16))
                    builder.create().show()
                } else {
                    fragment.cameraPermissionLauncher.launch(CAMERA)
                }
            }
            1 -> {
                val signatureFragment = DeliveryOrderSignatureFragment()
                // The signature fragment is added over the container, not swapped in, and is
                // pushed under "signature", so back navigation removes it. commitAllowingStateLoss
                // lets the commit run after state is saved, although the transaction can then be
                // lost on restore.
                fragment.parentFragmentManager.beginTransaction()
                    .add(R.id.signature_fragment_container, signatureFragment)
                    .addToBackStack("signature")
                    .commitAllowingStateLoss()
            }
            2 -> {
                val data = event as CompleteOrderRequestData
                val netStatus = fragment.networkStateDetector
                // networkStateDetector must be a NetworkStateDetector2 or the cast throws. While
                // offline nothing is sent; instead the alert-coloured banner appears and the
                // fragment is notified.
                if ((netStatus as NetworkStateDetector2).offline.get()) {
                    fragment.networkBanner.text = fragment.getString(R.string.pod_order_action_banner_offline_click_back)
                    fragment.networkBanner.setBackgroundColor(fragment.requireContext().getColor(R.color.status_alert))
                    fragment.networkBanner.isVisible = true
                    fragment.onNetworkBannerShown()
                } else {
                    val vm: DeliveryOrderViewModel = fragment.sharedViewModel
                    // Launching in the shared view model's scope ties the send to that view
                    // model's lifetime and not to this collector's coroutine.
                    vm.viewModelScope.launch { CompleteOrderSender(vm, data).send() }
                }
            }
            3 -> fragment.requireActivity().finish()
            4 -> {
                // Scheme 4 events carry the image path as a String.
                val path = event as String
                val photoSize = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.pickup_drop_photo_size)
                val photoView = fragment.binding!!.photoView
                ViewUtils2.loadImage(photoView, path, photoSize, null)
            }
            else -> saveSignature(event as Bitmap)
        }
    }
}
