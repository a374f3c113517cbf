/*
 * Fetches the rating and details for start to end and applies them; every exception, cancellation
 * included, goes to the handler.
 */
package app.rating

import java.util.Calendar

suspend fun RatingViewModel.collectTripStatusUpdate(start: Calendar, end: Calendar) {
    try {

        val rating = driverRepository2.getRating(start.time, end.time)
        val detail = driverRepository2.getRatingDetails(start.time, end.time, 5)
        RatingViewModel.updateRatingState(this, rating, detail)
    }
    catch (error: Exception) {
        exceptionHandler.handleException(error)
    }
}
