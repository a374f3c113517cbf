/*
 * Collects view-model events only while the fragment is at least RESUMED, handing each one to an
 * EmitDispatcher. Collection is cancelled when the fragment drops below RESUMED and starts again
 * when it resumes.
 */
package app.driver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

internal val observeLifecycleCoroutine: suspend (TransactionHistoryFragment) -> Unit = { f ->
    f.viewModel.events
        .flowWithLifecycle(f.lifecycle, Lifecycle.State.RESUMED)
        .collect(EmitDispatcher(f, 8))
}
