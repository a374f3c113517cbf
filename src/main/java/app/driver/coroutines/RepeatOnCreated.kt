package app.driver.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import hk.zenrotec.gogodriver.landing.order.van.order.VanPickOrderFragment

/**
 * Runs VanPickOrderSetupCoroutine while the fragment is at least in the CREATED state.
 */
private suspend fun repeatOnCreated(pickOrderFragment: VanPickOrderFragment) {
    // Suspends the caller until the fragment's lifecycle is destroyed, which also cancels the
    // block.
    pickOrderFragment.repeatOnLifecycle(Lifecycle.State.CREATED,
        VanPickOrderSetupCoroutine(pickOrderFragment, null))
}
