package app.dashboard

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import featureflag.FeatureFlagManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DashboardStateHolder(val featureFlagManager: FeatureFlagManager) : DisposableViewModel() {
    /**
     * No replay and one slot that drops the oldest, so emit never suspends, and a collector that
     * subscribes late misses earlier events.
     */
    // The refresh of the selected tab (EmitDashboardStateLambda): tab 0 with the v2 dashboard,
    // tab 0 without it (the monthly statement), tab 1 (status) and any other tab (summary).
    val monthlyStatementEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val dashboardRefreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val statusRefreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val summaryRefreshEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    // The refresh click (EmitRefreshSignalLambda): carries no data.
    val refreshSignal = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    val selectedTab = ObservableInt(0)
    val isEmptyFlag = ObservableBoolean()

    val dialogEvents = MutableSharedFlow<SpannableString>(0, 1, BufferOverflow.DROP_OLDEST)

    // The DASHBOARD_V2 flag: the dashboard shows its segmented (v2) toolbar and the v2 refresh.
    val showSettlementLiveData = ObservableBoolean(false)
    // The ORDER_ASSIGNMENT_STATISTICS flag: the dashboard shows its third tab (credit).
    val showCreditsPage = ObservableBoolean(false)

    // Whether the current driver is not verified yet (DriverVerificationLambda); the dashboard
    // shows its unverified notice while true.
    val driverUnverified = ObservableBoolean(false)

    /**
     * Flags are fetched once per holder in viewModelScope, so the fetch is cancelled when the view
     * model is cleared.
     */
    init {
        viewModelScope.launch {
            FetchFeatureFlagsLambda(this@DashboardStateHolder).invoke()
        }
    }

    /** The position picked in the dashboard's toolbar spinner (DashboardItemSelectedListener). */
    @JvmField
    val selectionEvents = MutableSharedFlow<Int>(0, 1, BufferOverflow.DROP_OLDEST)
}
