/*
 * Wraps a daily statistics record in an ObservableField so bound layouts update when it is set
 * again.
 */
package app.dashboard

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsDailyStatistics

class DailyStatisticsItem(dailyData: TellaTecStatisticsDailyStatistics) : ViewModel() {
    val dailyData = ObservableField(dailyData)
}
