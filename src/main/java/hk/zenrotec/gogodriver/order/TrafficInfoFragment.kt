/*
 * Shows the selected order's traffic conditions across three tabs. onCreateView takes performance
 * tracing dependencies from the application component and reads the order through the host
 * activity's view model. When the order is a CompleteOrder, it flattens three condition lists into
 * the view model's detail, error and helper texts. It then hides the tab view for any empty text,
 * selects the starting tab and binds the layout. onResume sets the action bar title each time the
 * screen returns.
 */
package hk.zenrotec.gogodriver.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.core3.AppComponent
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.databinding.FragmentTrafficInfoBinding
import io.reactivex.disposables.CompositeDisposable
import dagger.internal.Preconditions

class TrafficInfoFragment : TracedFragment() {

    private val disposables = CompositeDisposable()

    /**
     * Resolved on first use rather than at construction, because the activity is not attached yet.
     * Any host other than TrafficInfoActivity makes the cast throw.
     */
    private val viewModel by lazy {
        (requireActivity() as TrafficInfoActivity).viewModelLazy.value
    }

    private lateinit var binding: FragmentTrafficInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_traffic_info, container, false)
        ((context?.applicationContext as ZenroTecDriverApplication)
            .applicationComponent as AppComponent).let {
                // checkNotNullFromComponent throws at once if the component supplies null, so a
                // missing binding fails here and not later during tracing.
                firebasePerformanceTraceConnector = Preconditions.checkNotNullFromComponent(it.performanceTrace)
                performanceManager = Preconditions.checkNotNullFromComponent(it.performanceManager)
            }

        binding = FragmentTrafficInfoBinding.bind(root)
        viewModel.run {
            val order = orderRequestRepository2.selectedOrder
            // For any other order type the three texts keep whatever values the view model already
            // holds, and the tab checks below use those values.
            if (order is CompleteOrder) {
                val trafficCondition = order.trafficCondition
                // Items are joined with no separator, so specialNews [a, b] becomes toDetails(a)
                // followed directly by toDetails(b). A null condition or list gives "".
                detailText.set(
                    trafficCondition?.specialNews?.joinToString(
                        separator = "",
                        transform = ::toDetails
                    ) ?: ""
                )
                errorText.set(
                    trafficCondition?.speedMap?.joinToString(
                        separator = "",
                        transform = ::toErrors
                    ) ?: ""
                )
                helperText.set(
                    trafficCondition?.journeyTimeIndicators?.joinToString(
                        separator = "",
                        transform = ::toHelper
                    ) ?: ""
                )
            }
        }

        with(binding.tabTraffic) {
            // Elvis binds tighter than <=, so a null or empty text counts as length 0 and hides
            // that tab. Indexes 2, 1 and 0 map to the helper, error and detail texts.
            if (viewModel.helperText.get()?.length ?: 0 <= 0) {
                getTabAt(2)?.customView?.apply { visibility = View.GONE }
            }
            if (viewModel.errorText.get()?.length ?: 0 <= 0) {
                getTabAt(1)?.customView?.apply { visibility = View.GONE }
            }
            if (viewModel.detailText.get()?.length ?: 0 <= 0) {
                getTabAt(0)?.customView?.apply { visibility = View.GONE }
            }

            // Bundle.getInt returns 0 when the key is absent, and null arguments also give 0. An
            // index with no tab selects nothing, but itemHelper still receives it.
            val position = arguments?.getInt("StartTab") ?: 0
            getTabAt(position)?.select()
            viewModel.itemHelper.invoke(position)
        }
        // Assigned after the texts are filled, so the layout binds to their final values.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the host is not an AppCompatActivity.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar?.title = getString(R.string.traffic_information)
        actionBar?.elevation = 0f
    }
}
