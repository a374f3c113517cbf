/*
 * A base class for image preview pages. It inflates the preview layout and binds it to the view
 * model a subclass supplies, then copies the submit_button_description argument into that model.
 * The viewModel property delegates to previewViewModel(), so both refer to whatever the subclass
 * returns. Disposables collected here are cleared when the view goes away.
 */
package hk.zenrotec.gogodriver.imageupload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import camera.capture.BaseUploadViewModel
import camera.capture.BaseViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentPreviewImageBinding
import io.reactivex.disposables.CompositeDisposable

abstract class PreviewImageFragment : BaseImageUploadFragment() {

    override val viewModel: BaseViewModel get() = previewViewModel()
    /**
     * clear() rather than dispose() keeps this container usable when the fragment's view is
     * recreated.
     */
    val disposables = CompositeDisposable()

    abstract fun previewViewModel() : BaseUploadViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPreviewImageBinding.bind(inflater.inflate(R.layout.fragment_preview_image, container, false))
                .apply {
                    viewModel = previewViewModel()
                }.root

        // The description is null when there are no arguments or the key is absent.
        previewViewModel().submitButtonDescription.set(arguments?.getString("submit_button_description"))

        return binding
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
