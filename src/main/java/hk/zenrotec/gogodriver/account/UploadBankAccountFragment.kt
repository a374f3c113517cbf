/*
 * Shows the bank account form, which takes its services from UploadDocumentActivity's component,
 * binds the activity-scoped DriverFormViewModel, hands over its image view and starts the view
 * model's allCodeAndNameList. The owner-name field filters keystrokes by the settings' region and
 * mirrors every change into the view model's bankAccountText. The submit button uses that value
 * before it dispatches the click. The activity collects this view model's nameChannel and
 * messageChannel, so the bank-name picker and the result messages are handled there, not here.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core3.AppComponent as AppComponentImpl
import app.driver.ui.DriverFormViewModel
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentUploadBankAccountBinding
import hk.zenrotec.gogodriver.imageupload.BaseImageUploadFragment
import camera.capture.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import dagger.internal.Preconditions
import app.core3.AppComponent
import app.location.LocationUtil
import app.settings.AppConfig

class UploadBankAccountFragment : BaseImageUploadFragment() {

    override fun isReticleShown(): Boolean = true

    val disposables: CompositeDisposable = CompositeDisposable()

    override val viewModel: DriverFormViewModel by lazy {
        // This is the same instance as the activity's bankAccountViewModel, which the activity's
        // onCreate creates through its factory before any fragment view exists.
        ViewModelProvider(requireActivity())[DriverFormViewModel::class.java]
    }

    val ownerNameFilter = Regex("[a-zA-Z ]*")
    val chineseNameFilter = Regex("[\\u3400-\\u4dbf\\u4e00-\\u9fff\\uf900-\\ufaff]*")



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upload_bank_account, container, false)

        (activity as? UploadDocumentActivity)?.let { uploadActivity ->
            val appComponent = uploadActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector = appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager = appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
            appConfig = appComponent.settings().also { Preconditions.checkNotNullFromComponent(it) }
            crashReporter = appComponent.crashReporter().also { Preconditions.checkNotNullFromComponent(it) }
        }

        // This runs in the view model's scope, so it is not cancelled with this view. It starts
        // again each time the view is recreated, for example when the bank-name picker is popped
        // and this form returns.
        viewModel.viewModelScope.launch { viewModel.allCodeAndNameList() }

        val rawDataBinding = FragmentUploadBankAccountBinding.bind(view)

        with (rawDataBinding) {

            viewModel = this@UploadBankAccountFragment.viewModel
            this@UploadBankAccountFragment.imageView = image

            // The owner name may only contain the characters allowed for the current region.
            if (settings.region == 1) {

                // An InputFilter that returns null keeps the edit, and one that returns "" drops
                // the whole inserted text. So pasting "Ann2" inserts nothing, while typing "ann
                // lee" passes the regex and AllCaps then turns it into "ANN LEE". A deletion has
                // an empty source, which the * regex matches, so it is kept. Regions other than 1
                // and 2 get no filter here.
                bankAccountOwnerTextField.editText?.filters = arrayOf(
                   InputFilter { source, _, _, _, _, _ -> if (source.matches(ownerNameFilter)) null else "" },
                   InputFilter.AllCaps()
                )

            } else if (settings.region == 2) {

                    // Only the listed ideograph ranges pass, so a Latin letter or a space is
                    // dropped. An empty source, as in a deletion, still matches.
                    bankAccountOwnerTextField.editText?.filters = arrayOf(
                            InputFilter { source, _, _, _, _, _ -> if (source.matches(chineseNameFilter)) null else "" }
                    )
            }

            // On submit, the owner field is rewritten from the view model's bankAccountText when
            // the two differ. When they are equal, setText is skipped.
            // The owner's name as typed is the view model's bankAccountText.
            bankAccountOwnerTextField.editText?.addTextChangedListener(object : android.text.TextWatcher {
                // The text here has already passed the filters above, so in region 1 the view
                // model receives the uppercased form.
                override fun afterTextChanged(text: android.text.Editable?) { this@UploadBankAccountFragment.viewModel.bankAccountText.value = text.toString() }
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            submitButton.setOnClickListener {
                val ownerEditText = bankAccountOwnerTextField.editText
                val bankAccountText = this@UploadBankAccountFragment.viewModel.bankAccountText
                if (bankAccountText.value != ownerEditText?.text.toString()){
                    // This setText fires the watcher above, which writes the same value back into
                    // bankAccountText.
                    ownerEditText?.setText(bankAccountText.value)
                }
                // Then the form is checked and sent (DispatchingClickListener kind 13).
                app.binding.DispatchingClickListener(13, this@UploadBankAccountFragment, this).onClick(it)
            }
        }

        return rawDataBinding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The cast throws if the host is not an AppCompatActivity. The icon and title are set on
        // each resume because the list and the other forms share the same toolbar.
        with (activity as AppCompatActivity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
            supportActionBar?.setTitle(R.string.driver_account_upload_bank_account_title)
        }
    }


    /** The app settings (injected as appConfig); the owner-name filter follows their region. */
    val settings: AppConfig get() = appConfig
}

/** The settings' region: the index of their country among the supported ones (HK 0, SG 1, VN 2), -1 for any other. */
private val AppConfig.region: Int get() = LocationUtil.SUPPORTED_COUNTRIES.indexOf(countryCode)
