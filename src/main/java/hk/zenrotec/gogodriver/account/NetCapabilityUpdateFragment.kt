/*
 * Shows the net capability update form by inflating its layout and binding it to the
 * DriverProfileViewModel owned by NetCapabilityUpdateActivity. Under that activity it also takes
 * the performance trace connector and performance manager from the activity's component; under any
 * other host this code does not assign them.
 */
package hk.zenrotec.gogodriver.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import injection.AppComponent as AppComponent3
import app.core3.TracedFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.databinding.FragmentNetCapabilityUpdateBinding
import io.reactivex.disposables.CompositeDisposable
import app.driver.ui.DriverProfileViewModel
import dagger.internal.Preconditions
import app.core3.AppComponent

class NetCapabilityUpdateFragment : TracedFragment() {
    /**
     * The first read happens in onCreateView. requireActivity throws IllegalStateException when
     * detached, and the cast throws ClassCastException under any other host, whatever the check in
     * onCreateView allows.
     */
    val viewModel: DriverProfileViewModel by lazy {
        (requireActivity() as NetCapabilityUpdateActivity).viewModel
    }
    /**
     * onDestroyView calls clear(), which disposes the contents but leaves the container usable for
     * the next view.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the layout is not added to the container here; the fragment
        // manager attaches the returned view.
        val v = inflater.inflate(R.layout.fragment_net_capability_update, container, false)
        val act = activity
        if (act is NetCapabilityUpdateActivity) {
            val appComponent = act.accountComponent.component as AppComponent
            firebasePerformanceTraceConnector =
                appComponent.performanceTrace.also { Preconditions.checkNotNullFromComponent(it) }
            performanceManager =
                appComponent.performanceManager.also { Preconditions.checkNotNullFromComponent(it) }
        }
        // The binding wraps the view inflated above, so binding.root is that same view.
        val binding = FragmentNetCapabilityUpdateBinding.bind(v)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
