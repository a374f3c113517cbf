/*
 * Reads the server config, then launches a viewModelScope coroutine that passes the
 * not-enough-credit exception to exceptionHandler with settings, config and feature flags. This
 * function returns without waiting for that handling.
 */
package app.order.ui

import androidx.lifecycle.viewModelScope
import app.dialog2.CreditExceptionParams
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import kotlinx.coroutines.launch

internal suspend fun OrderViewModel2.serverConfigContinuation(e: DriverNotEnoughCreditException) {

    val config: ServerConfig = serverConfigConnector2.get()

    viewModelScope.launch {

        exceptionHandler.handleException(e, mExtra = CreditExceptionParams(settings, config, featureFlagManager))

    }

}
