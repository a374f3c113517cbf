package app.dashboard

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One earnings row of the dashboard (item_dashboard): the amount, the period label and the
 * earning behind it. With [showDetails] (the dashboard v2 flag) the row shows its detail icon, and
 * a tap is sent on [itemFlow]; the screen then opens the earning's breakdown.
 */
class DashboardViewModel2(showDetails: Boolean) : ViewModel() {
    val earning = ObservableField<String>()
    val date = ObservableField<String>()
    val detail = ObservableField<DriverEarning>()
    val showDetails = ObservableBoolean(showDetails)

    /** No replay and one slot that drops the oldest, so a tap never suspends the click. */
    val itemFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    fun bindItem(item: DriverEarning, label: String) {
        earning.set(item.earnings.toPlainString())
        date.set(label)
        detail.set(item)
    }
}
