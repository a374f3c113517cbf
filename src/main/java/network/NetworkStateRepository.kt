/*
 * Exposes the detector's offline flag as the raw ObservableBoolean and as a SharedFlow that
 * replays its last value. The constructor emits the current value and a property-change callback
 * emits each later one; both emissions run in coroutines launched in the given scope, so their
 * order follows that scope's dispatcher.
 */
package network

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.landing.NetworkStateDetector
import app.landing.NetworkStateDetector2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NetworkStateRepository(
    networkStateDetector: NetworkStateDetector,
    val scope: CoroutineScope
) {
    val detector = networkStateDetector

    // Replays the latest state to new collectors, dropping older values.
    val stateFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST)

    fun getObservableState(): ObservableBoolean {
        return (detector as NetworkStateDetector2).offline
    }

    init {
        (networkStateDetector as NetworkStateDetector2).offline.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // With DROP_OLDEST, emit never suspends.
                scope.launch { stateFlow.emit((networkStateDetector as NetworkStateDetector2).offline.get()) }
            }
        })

        scope.launch { stateFlow.emit(getObservableState().get()) }
    }

}
