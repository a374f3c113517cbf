package camera.capture

import android.content.pm.PackageManager
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import hk.zenrotec.gogodriver.databinding.DialogImageBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment

/**
 * For each picker signal, checks whether the device reports a camera, then either shows a bottom
 * sheet offering take or choose, or goes straight to camera capture. The sheet is shown only when
 * the fragment reports the reticle default; otherwise capture starts only if a camera exists.
 */
suspend fun collectPickerState(fragment: BaseImageUploadFragment) {
    return fragment.viewModel.pickerEvents.collect {
        // Null when the fragment has no context; the later comparisons with true treat null as no
        // camera.
        val hasCamera = fragment.context
            ?.packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_CAMERA)

        // With no attached activity, the signal is dropped and nothing is shown.
        fragment.activity?.let { resolvedActivity ->
            if (fragment.isReticleDefault()) {
                val dialog = BottomSheetDialog(resolvedActivity)
                val binding = DialogImageBinding.inflate(resolvedActivity.layoutInflater)
                val takeImage = binding.takeImage
                val chooseImage = binding.chooseImage

                // Without a camera the take option is hidden, leaving only choose.
                if (hasCamera != true) {
                    takeImage.visibility = View.GONE
                } else {
                    // Index 0 marks the take action and index 1 the choose action; both listeners
                    // receive the dialog.
                    takeImage.setOnClickListener(
                        PickerClickListener(fragment, dialog, 0)
                    )
                }

                chooseImage.setOnClickListener(
                    PickerClickListener(fragment, dialog, 1)
                )
                dialog.setContentView(binding.root)
                dialog.show()
            } else if (hasCamera == true) {
                // Not the reticle default and no camera means the signal has no effect.
                fragment.requestCameraAndCapture()
            }
        }
    }
}
