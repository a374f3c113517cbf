/*
 * Sends the arriving update without emitting or caching; exceptions go to handleConflictError.
 */
package hk.zenrotec.gogodriver.data.order.source

internal suspend fun OrderRequestRepository2.orderArriving(uuid: String): Any {
    return try {
        api.updateOrderJourneyArriving(uuid)
    } catch (e: Exception) {
        handleConflictError(e)
    }
}
