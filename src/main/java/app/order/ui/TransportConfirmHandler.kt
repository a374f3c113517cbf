/*
 * Collects flow values for TransportOrderConfirmDeliveryFragment, with kind choosing what each
 * emission does. Kind 0 opens the camera, explains the permission, or requests it. Kind 1 pushes
 * OrderSignatureFragment onto the back stack, and kind 2 clears signatureTaken and pops back. Kind
 * 3 shows a photo path in photoView, and any other kind saves an emitted Bitmap as the signature.
 * The signature path and the signatureTaken flag are shared through the fragment's
 * signatureViewModel.
 */
package app.order.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.binding2.ViewUtils2
import app.order.history.DialogClickHandler as DialogButtonListener
import app.wallet.DialogClickHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.bitmapToFileAsync
import hk.zenrotec.gogodriver.order.OrderSignatureFragment
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class TransportConfirmHandler(private val fragment: TransportOrderConfirmDeliveryFragment, private val kind: Int) :
    FlowCollector<Any?> {
    suspend fun saveSignature(observable: Bitmap) {
        // A signature is saved only while signatureTaken is true. Kind 2 clears it, which makes later
        // signature emissions do nothing.
        if (!fragment.signatureViewModel.signatureTaken.get()) {
            return
        }
        // The file write runs on the IO scope's context, and the image is shown and the path
        // stored only after it returns.
        val bitmap = withContext(fragment.ioScope.coroutineContext) { bitmapToFileAsync(observable, fragment.requireContext()) }
        val imageWidth = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.pod_image_size)
        // binding!! throws if the fragment's view binding is gone by the time the write finishes.
        ViewUtils2.loadImage(fragment.binding!!.signatureView, observable, imageWidth)
        val confirmViewModel = fragment.signatureViewModel
        confirmViewModel.pendingSubmissionId = bitmap.absolutePath
        // signatureTaken is set again only once pendingSubmissionId (the signature's path) holds the written file's path.
        confirmViewModel.signatureTaken.set(true)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
        // Granted permission launches the camera at once; if Android says a rationale is due, a
        // dialog explains first; otherwise the system permission prompt is launched.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.launchCameraWithDefaults(fragment.requireContext(), fragment.getString(R.string.proof_photo_description))
        } else if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setTitle(R.string.camera_permission_title).setMessage(R.string.camera_permission_message).setPositiveButton(R.string.camera_permission_allow, DialogClickHandler(fragment, 4))
                .setNegativeButton(R.string.camera_permission_not_now, DialogButtonListener(12))
            builder.create().show()
        } else {
            fragment.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
            }
            1 -> {
        val signatureFragment = OrderSignatureFragment()
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.replace(R.id.order_frame, signatureFragment)
        // This back stack entry lets kind 2's popBackStack return to this fragment.
        transaction.addToBackStack("signature")
        transaction.commitAllowingStateLoss()
            }
            2 -> {
        fragment.signatureViewModel.signatureTaken.set(false)
        fragment.parentFragmentManager.popBackStack()
            }
            3 -> {
        // The cast throws if a kind 3 collector receives a value that isn't a String.
        val imagePath = value as String
        val imageWidth = fragment.requireContext().resources.getDimensionPixelSize(R.dimen.pod_image_size)
        ViewUtils2.loadImage(fragment.binding!!.photoView, imagePath, imageWidth)
            }
            else -> {
        saveSignature(value as Bitmap)
            }
        }
    }
}
