/*
 * Collects error events into the given TextView only while the fragment is resumed. It suspends
 * until the fragment's lifecycle is destroyed.
 */
package app.dashboard

import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import hk.zenrotec.gogodriver.landing.dashboard.DashboardStatisticsFragment

suspend fun launchTextFlowCollection(fragment: DashboardStatisticsFragment, textView: TextView) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectTextFlow(fragment, textView)
    }
}
