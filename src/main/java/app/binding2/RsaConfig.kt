/*
 * Holds a key string and an enabled flag as mutable process-wide object state, and turns an
 * ObservableBoolean into a Flow.
 */
package app.binding2

import androidx.databinding.ObservableBoolean
import app.driver3.Flow
import app.driver3.asSharedFlow
import app.driver3.createFlow
import app.util4.ObservableFlowCollector

object RsaConfig {
    var publicKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"
    var enabled = false

    fun asFlow(observableBoolean: ObservableBoolean): Flow<Boolean?> {
        // Each call builds its own flow from a new ObservableFlowCollector over the given
        // observable.
        return createFlow<Boolean?>(ObservableFlowCollector(observableBoolean, null))
            .asSharedFlow()
    }
}
