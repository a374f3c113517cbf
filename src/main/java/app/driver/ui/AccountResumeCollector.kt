/*
 * Runs collectAccountFragment whenever the fragment is resumed, cancelling it on pause and
 * restarting it on each resume.
 */
package app.driver.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.account.AccountFragment

class AccountResumeCollector(private val f: AccountFragment) {
    suspend fun run() = f.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectAccountFragment(f)
    }
}
