/*
 * Shows the available and registered driving shifts in a Compose screen. Dagger fills the factory
 * and messenger in onCreate, and the factory then builds RosterViewModel. The view collects three
 * state values from that view model and passes them to OARosterScreen along with a reload action.
 * The roster loads each time a view is created. The host toolbar title is set on resume.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import analytics.IntercomMessenger

import app.core3.TracedFragment
import app.util4.dpToPx

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.landing.LandingActivity

import javax.inject.Inject

class AvailableRosterFragment : TracedFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intercomConnector: IntercomMessenger

    private val viewModel: RosterViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This injection must run before viewModel is first used, because the viewModels delegate
        // reads viewModelFactory lazily. The cast fails if the application is not a
        // ZenroTecDriverApplication.
        DaggerRosterComponent
            .builder()
            .applicationComponent((requireActivity().application as ZenroTecDriverApplication).applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // collectAsState subscribes the composition to each holder, so any new emission
            // recomposes the screen with the latest values.
            val availableShifts = viewModel.availableShifts.collectAsState().value
            val rosterItems = viewModel.registeredShifts.collectAsState().value
            val isLoading = viewModel.isLoading.collectAsState().value
            OARosterScreen(
                viewModel,
                availableShifts,
                rosterItems,
                isLoading,
                { viewModel.loadRoster() },
                intercomConnector
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.driving_shift_available_shifts)
        (activity as? LandingActivity)?.apply {
            setToolbarTitle(title, dpToPx(0f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs for each new view, so a view recreated from the back stack triggers another
        // load.
        viewModel.loadRoster()
    }
}
