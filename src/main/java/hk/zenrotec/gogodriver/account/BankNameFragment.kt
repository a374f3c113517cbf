/*
 * Lists bank names for the driver form in a vertical RecyclerView. When the host is
 * UploadDocumentActivity, it fills its dependencies from that activity's component. It then starts
 * BankCodesLoader on the activity-scoped DriverFormViewModel and binds the layout to it, so the
 * list shares that data with the rest of the activity. Each resume resets the action bar's back
 * arrow and title.
 */
package hk.zenrotec.gogodriver.account

import app.driver.ui.BankCodesLoader
import app.driver.ui.BankNameAdapter
import app.driver.ui.DriverFormViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.ChatErrorHandler
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.databinding.FragmentBankNameBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Preconditions

class BankNameFragment : TracedFragment() {
    /**
     * Set only in onCreateView, and only when the host is UploadDocumentActivity. Under another
     * host these stay unset, and any read throws UninitializedPropertyAccessException.
     */
    lateinit var repository: DriverRepository2
    lateinit var exceptionHandler: ChatErrorHandler
    lateinit var schedulerProvider: SchedulerProvider
    lateinit var backgroundScope: CoroutineScope

    /**
     * Scoped to the activity, so the instance outlives this fragment and is shared with anything
     * else in that activity that asks for DriverFormViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[DriverFormViewModel::class.java]
    }
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bank_name, container, false)
        (activity as? UploadDocumentActivity)?.let { uploadDocumentActivity ->
            val component = uploadDocumentActivity.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector =
                component.performanceTrace.also { Preconditions.checkNotNull(it) }
            performanceManager = component.performanceManager.also { Preconditions.checkNotNull(it) }
            repository = component.driverRepository.also { Preconditions.checkNotNull(it) }
            exceptionHandler = component.chatErrorHandler().also { Preconditions.checkNotNull(it) }
            schedulerProvider = component.schedulerProvider.also { Preconditions.checkNotNull(it) }
            backgroundScope = component.appZoneProvider.also { Preconditions.checkNotNull(it) }
        }
        viewModel.apply {
            // Started in viewModelScope on every onCreateView, so recreating the view loads the
            // codes again.
            viewModelScope.launch {
                BankCodesLoader(this@apply).run()
            }
        }

        FragmentBankNameBinding.bind(view).apply {
            // Inside the binding's apply, viewModel names the binding variable, so the fragment's
            // property needs the qualified receiver.
            viewModel = this@BankNameFragment.viewModel
            // The adapter and layout manager are skipped when the fragment has no context.
            context?.let { ctx ->
                list.apply {
                    adapter = BankNameAdapter(this@BankNameFragment, ctx, this)
                    layoutManager = LinearLayoutManager(
                        this@BankNameFragment.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                }
            }
            return root
        }
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        // Set on every resume so the arrow and title come back after another screen has changed
        // them; the casts assume an AppCompatActivity host.
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_arrow_back
        )
        (activity as AppCompatActivity).supportActionBar?.setTitle(
            R.string.document_activity_titlecase_bank_name
        )
    }
}
