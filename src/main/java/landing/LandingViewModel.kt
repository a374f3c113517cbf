package landing

import androidx.lifecycle.ViewModel

/**
 * The landing screen's own view model, shared through the activity's ViewModelStore by
 * LandingActivity (mainViewModel) and LandingNavigator (viewModel).
 */
class LandingViewModel : ViewModel() {

    /**
     * Set while a driving-mode request waits on the filter screen (request 9385). When that screen
     * is cancelled, LandingActivity clears it and turns driving mode back off.
     */
    var isRequestingDrivingMode: Boolean = false
}
