/*
 * Pairs each source value with the view model's latest network state, then merges that pair with
 * the latest region value into a DriverOrderState that a DispatchingCollector receives with the
 * view model and preferences.
 */
package app.driver.coroutines

import android.content.SharedPreferences
import app.order.history.DispatchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
internal suspend fun syncDriverStatus(
    sourceFlow: Flow<*>,
    driverViewModel: OrderListViewModel,
    regionSource: Flow<*>,
    preferences: SharedPreferences
) {
    // Nothing reaches the collector until all three flows have emitted at least once.
    combine(
        combine(
            sourceFlow, driverViewModel.networkStateComponent.stateFlow,
            StatusPairMapper(3, 0, null) as suspend (Any?, Boolean) -> Pair<*, *>
        ),
        regionSource,
        PairDriverMerger(3, 0, null) as suspend (Pair<*, *>, Any?) -> DriverOrderState
    ).collect(DispatchingCollector(3, driverViewModel, preferences))
}
