package app.dashboard

import androidx.databinding.ObservableField
import androidx.lifecycle.o0_2

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsDailyStatistics

/**
 * Views bound to this field update when the day's data is replaced.
 */
class DailyStatisticsItem(dailyData: TellaTecStatisticsDailyStatistics) : o0_2() {
    val dailyData = ObservableField(dailyData)
}
