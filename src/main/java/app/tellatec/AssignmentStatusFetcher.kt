/*
 * Reads the status from driverRepository2 and passes it to applyStatusResponse; any thrown
 * Exception goes to handleError instead.
 */
package app.tellatec

import hk.zenrotec.gogodriver.data.net.error.ApiMessageException

internal suspend fun fetchAssignmentStatus(viewModel: TellaTecViewModel) {
    try {
        val response = viewModel.driverRepository2.getTellaTecStatus()
        viewModel.applyStatusResponse(response)
    } catch (e: ApiMessageException) {
        viewModel.handleError(e)
    } catch (e: Exception) {
        viewModel.handleError(e)
    }
}
