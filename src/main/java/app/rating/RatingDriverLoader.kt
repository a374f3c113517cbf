/*
 * Fetches rating details and the rating from the lazy calendar's time until the given end. It then
 * reapplies both to the view model each time the driver flow emits.
 */
package app.rating

import app.util4.MiscUtils

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver

import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

suspend fun RatingViewModel.AwaitDriverStatusTransition(until: Calendar) {
    try {

        val detail = driverRepository2.getRatingDetails(MiscUtils.getLazyCalendar().time, until.time, 5)
        val rating = driverRepository2.getRating(MiscUtils.getLazyCalendar().time, until.time)
        CurrentDriver.driverFlow.collect {

            RatingViewModel.updateRatingState(this, rating, detail)
        }
    }
    catch (error: Exception) {

        // Cancellation is rethrown so the coroutine actually stops; other errors go to the
        // handler.
        if (error is CancellationException) throw error
        exceptionHandler.handleException(error)
    }
}
