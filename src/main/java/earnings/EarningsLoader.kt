package earnings

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import java.util.Calendar
import kotlinx.coroutines.flow.takeWhile

class EarningsLoader(private val loader: EarningV2ViewModel, private val startCalendar: Calendar,
    private val endCalendar: Calendar, private val intervalIndex: Int) {
    suspend operator fun invoke() {
        try {
            // intervalType must hold a value, because `!!` throws and the catch reports that
            // like any other failure.
            val list = loader.repository.getEarnings(
                startCalendar.time, endCalendar.time, loader.intervalType.get()!!, true)
            // Every driver emission reuses the one list fetched above, while its tab stays selected:
            // a later tab's pick ends it, so this tab's list never replaces the selected one's.
            CurrentDriver.driverFlow.takeWhile { loader.selectedTab == intervalIndex }.collect { PeriodEmitter(loader, intervalIndex, list)() }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // The page's view model is cleared (the page was left): nothing failed.
            throw e
        } catch (e: Throwable) {
            loader.errorHandler.handleException(e)
        }
    }
}
