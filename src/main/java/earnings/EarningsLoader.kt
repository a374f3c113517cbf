package earnings

import flows.EarningsListCollector
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import java.util.Calendar

class EarningsLoader(private val loader: EarningV2ViewModel, private val startCalendar: Calendar,
    private val endCalendar: Calendar, private val intervalIndex: Int) {
    suspend operator fun invoke() {
        try {
            // intervalFilter must hold a value, because `!!` throws and the catch reports that
            // like any other failure.
            val list = loader.repository.getEarnings(
                startCalendar.time, endCalendar.time, loader.intervalFilter.value!!, true)
            // Every driver emission reuses the one list fetched above.
            CurrentDriver.driverFlow.collect(EarningsListCollector(loader, intervalIndex, list, 2))
        } catch (e: Throwable) {
            ChatErrorHandler.reportError(loader.errorHandler, e)
        }
    }
}
