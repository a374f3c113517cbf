package app.dashboard

import androidx.databinding.ObservableField
import androidx.lifecycle.o0_2

import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics

class PastWeeksItem(pastweeksStatisticsDatas: TellaTecStatisticsWeeklyStatistics) : o0_2() {
    /**
     * Views bound to this field update when the week's statistics are replaced.
     */
    val observableData = ObservableField(pastweeksStatisticsDatas)
}
