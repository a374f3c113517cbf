package app.driver.coroutines

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Runs VanPickOrderSetupCoroutine while the fragment is at least in the CREATED state.
 */
private suspend fun repeatOnCreated(pickOrderFragment: VanPickOrderFragment) {
    // Suspends the caller until the fragment's lifecycle is destroyed, which also cancels the
    // block.
    pickOrderFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // The Java coroutine body runs as a child of the block's scope, so it stops with it.
        CoroutineLauncher.launch(this, EmptyCoroutineContext, CoroutineStart.DEFAULT,
            VanPickOrderSetupCoroutine(pickOrderFragment, null))
    }
}

/** Starts the fragment's driving-mode collectors (VanPickOrderSetupCoroutine) while it is CREATED. */
class RepeatOnCreated(private val pickOrderFragment: VanPickOrderFragment) {
    suspend operator fun invoke() = repeatOnCreated(pickOrderFragment)
}
