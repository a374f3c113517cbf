/*
 * Shows a PayNow QR code image loaded from a URL in the fragment arguments, next to the selected
 * top-up package's description. onCreateView takes the trace connector, performance manager and
 * view-model factory from the LandingActivity's app component. It then reads the activity-scoped
 * TopUpSelectionViewModel, copies the package description into it, binds the layout and starts a
 * Glide load whose outcome goes to PayNowQrLoadListener. A denied permission for request code 877
 * opens an explanation dialog. onSaveQrCodeFailed shows a short toast; it and the dialog method
 * are public.
 */
package hk.zenrotec.gogodriver.landing.wallet.packages

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import app.core3.AppComponent as AppComponentImpl
import app.core3.TracedFragment
import androidx.appcompat.app.AlertDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentPaynowQrcodeBinding
import hk.zenrotec.gogodriver.landing.LandingActivity
import io.reactivex.disposables.CompositeDisposable
import landing.wallet.topup.PayNowQrLoadListener
import landing.wallet.topup.TopUpSelectionViewModel
import app.util4.dpToPx
import dagger.internal.Preconditions
import app.core3.AppComponent
class PayNowQRCodeFragment : TracedFragment() {

    /**
     * Set in onCreateView from the app component. It must be assigned before viewModel is first
     * read, because the activityViewModels factory lambda reads it lazily.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the selected package's description is visible to other fragments that use the same
     * activity view model.
     */
    private val viewModel by activityViewModels<TopUpSelectionViewModel> { viewModelFactory }

    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments on every access. A missing bundle or key makes the cast to non-null
     * String throw.
     */
    private val qrcodeUrl : String
        get() = arguments?.getSerializable("qrcode_url") as String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_paynow_qrcode, container, false)
        // Takes the dependencies from the landing activity's component
        (activity as? LandingActivity)?.let { landingActivity ->
            val appComponent = landingActivity.landingComponent.appComponent as AppComponent
            // These assignments happen only when the host is a LandingActivity. They run before
            // the viewModel access below, which needs viewModelFactory.
            firebasePerformanceTraceConnector =
                Preconditions.checkNotNullFromComponent(appComponent.performanceTrace)
            performanceManager = Preconditions.checkNotNullFromComponent(appComponent.performanceManager)
            viewModelFactory = Preconditions.checkNotNullFromComponent(appComponent.viewModelStore)
        }

        // Falls back to an empty string when no package is selected, so the bound description is
        // never null.
        viewModel.topUpPackageDescription = viewModel.topupRepository.selectedTopUpPackage?.description ?: ""
        val binding = FragmentPaynowQrcodeBinding.bind(v)
        binding.viewmodel = viewModel
        // Glide.with(this) ties the request to this fragment's lifecycle. The listener receives
        // both the binding and the fragment.
        Glide.with(this)
            .asDrawable()
            .load(qrcodeUrl)
            .listener(PayNowQrLoadListener(binding, this))
            .into(binding.ivQrCode)

        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 877 is handled, and only its first result is checked. An empty result
        // array, as when the request is interrupted, counts as a denial.
        when (requestCode) {
            877 -> {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) showPermissionDialog()
            }
        }
    }

    override fun onResume() {
        // Reapplies the QR code title on every resume, with 4 dp converted to pixels as the last
        // argument.
        super.onResume()
        (activity as? LandingActivity)?.applyToolbarConfig(null, R.string.txt_title_paynow_qrcode, false, dpToPx(4f))
    }

    /** The QR code could not be saved (or shown). */
    fun onSaveQrCodeFailed() {
        Toast.makeText(context, R.string.txt_save_qrcode_failed, Toast.LENGTH_SHORT).show()
    }

    fun showPermissionDialog() {
        // requireContext throws if the fragment is no longer attached. The OK button only
        // dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_wallet_image_storage_permission_title)
            .setMessage(R.string.txt_wallet_image_storage_permission_details)
            .setPositiveButton(R.string.txt_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

}
