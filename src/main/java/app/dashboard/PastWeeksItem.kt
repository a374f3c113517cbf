/*
 * Wraps one weekly statistics record in an ObservableField so a bound past-weeks row sees updates
 * made with set.
 */
package app.dashboard

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics

class PastWeeksItem(pastweeksStatisticsDatas: TellaTecStatisticsWeeklyStatistics) : ViewModel() {
    val observableData = ObservableField(pastweeksStatisticsDatas)
}
