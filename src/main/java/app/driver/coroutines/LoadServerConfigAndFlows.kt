/*
 * Pairs the current driver with the repository's filter option. Each pair goes to
 * DispatchingCollector(4, ...) together with a server config read once, before collecting starts.
 */
package app.driver.coroutines

import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import kotlinx.coroutines.flow.combine

internal suspend fun loadServerConfigAndFlows(viewModel: OrderListViewModel) {
        val currentServerConfig = viewModel.serverConfigConnector.get() as ServerConfig
        // Emits nothing until both flows have emitted at least once. After that it emits on every
        // change of either flow.
        combine(
          CurrentDriver.driverFlow,
          viewModel.driverRepository.filterOptionFlow
        ) { driver, filter ->
          Pair(driver, filter)
        }.collect(DispatchingCollector(4, currentServerConfig, viewModel))
      }
