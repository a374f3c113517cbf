/*
 * Feeds an ObservableBoolean into a producer channel. It sends the current value, then the value
 * after every change, and suspends in awaitClose until the channel closes, which removes the
 * callback.
 */
package app.util4

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ObservableFlowCollector constructor(
    private val observable : ObservableBoolean
){
    suspend fun collect(collector: ProducerScope<Boolean>) {

        collector.trySend(observable.get())

        val cb = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // trySend drops a value the channel cannot take immediately instead of suspending
                // inside the callback.
                collector.trySend(observable.get())
            }
        }
        observable.addOnPropertyChangedCallback(
            cb
        )

        collector.awaitClose {
            observable.removeOnPropertyChangedCallback(cb)
        }
    }
}
