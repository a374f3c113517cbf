package hk.zenrotec.gogovanchat.ui.photo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import hk.zenrotec.gogovanchat.databinding.ChatDialogPhotoPreviewBinding

import java.io.Serializable

internal class PhotoPreviewDialog() : DialogFragment() {

  // The image (a URL or a file) is kept in the arguments, which the fragment manager hands back
  // when it re-creates this dialog through the no-argument constructor.
  constructor(image: Any?) : this() {
    arguments = Bundle().apply { putSerializable(ARG_IMAGE, image as? Serializable) }
  }

  @Suppress("DEPRECATION")
  private val image: Any? get() = arguments?.getSerializable(ARG_IMAGE)

  private lateinit var binding: ChatDialogPhotoPreviewBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // requestFeature must run before the dialog's content is set, and that happens only after
    // onCreateView returns.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

    return ChatDialogPhotoPreviewBinding.inflate(inflater, container, false)
        .apply {
          binding = this
        }
        .root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.closeView.setOnClickListener {
      dismiss()
    }

    // Loading through this fragment ties the request to its lifecycle. image goes straight to
    // Glide, so any serializable model Glide accepts works.
    Glide.with(this).asDrawable().load(image).apply(
        RequestOptions()
            .transforms(WhiteBackgroundTransform())
    ).into(binding.photoView)
  }

  private companion object {
    const val ARG_IMAGE = "image"
  }
}
