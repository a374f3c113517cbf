package app.util4

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The current value of this ObservableBoolean, then each new value it is set to, for as long as
 * the collector runs (the callback is removed when collection ends).
 */
fun ObservableBoolean.asFlow(): Flow<Boolean> = callbackFlow {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            trySend(get())
        }
    }
    addOnPropertyChangedCallback(callback)
    trySend(get())
    awaitClose { removeOnPropertyChangedCallback(callback) }
}
