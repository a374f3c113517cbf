/*
 * Hosts the contracted-order screen. onCreateView binds a ContractedOrderViewModel and starts
 * ContractJobsLoader on it, onViewCreated starts FragmentStateCollector for this fragment, and
 * onResume sets the action bar title. The loader runs in the view model's scope, so it is
 * cancelled only when the view model is cleared. The collector runs in the fragment's
 * lifecycleScope and ends when the fragment is destroyed.
 */
package hk.zenrotec.gogodriver.order.contractorder

import app.viewmodel.SwitchedInvoker
import app.contractorder.ContractedOrderViewModel
import app.contractorder.FragmentStateCollector
import app.contractorder.ContractJobsLoader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.core3.TracedFragment
import app.core3.AppComponent
import kotlinx.coroutines.launch
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentContractedOrderBinding
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

class ContractedOrderFragment : TracedFragment() {
    lateinit var disposable: CompositeDisposable

    //region Private property
    val viewModel: Lazy<ContractedOrderViewModel> =
        lazy(SwitchedInvoker(this, 11)) as Lazy<ContractedOrderViewModel>
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContractedOrderBinding
    //endregion

    //region Override function
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_contracted_order, container, false)
        val contractedOrderActivity = activity as? ContractedOrderActivity
        if (contractedOrderActivity != null) {
            val appComponent = contractedOrderActivity.component.component as AppComponent

            firebasePerformanceTraceConnector =
                appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager =
                appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        }
        disposable = CompositeDisposable()
        binding = FragmentContractedOrderBinding.bind(view)
        binding.viewModel = viewModel.value
        // Each call to onCreateView launches one more loader coroutine on this view model.
        val contractedOrderViewModel = viewModel.value
        // Starts the view model's coroutine in the view model's scope
        contractedOrderViewModel.viewModelScope.launch {
            ContractJobsLoader(contractedOrderViewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Sets the title on every resume. The hard cast throws if the host is not an
     * AppCompatActivity, and a host without a support action bar keeps its own title.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(
            R.string.contract_order_title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is tied to the fragment's lifecycle rather than the view's, so it is
        // cancelled in onDestroy, not in onDestroyView.
        this.lifecycleScope.launch { FragmentStateCollector(this@ContractedOrderFragment) }
    }
    //endregion
}
