/*
 * Reads the server configuration once, then collects the fragment's status flow with a dispatcher
 * holding that configuration.
 */
package app.driver

import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

internal val fetchServerConfigCoroutine: suspend (TransactionHistoryFragment) -> Unit = { f ->
    val config = f.serverConfigConnector.get()
    f.statusFlow.collect(DispatchingCollector(6, f, config))
}
