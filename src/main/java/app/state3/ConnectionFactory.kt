/*
 * Builds a ConnectionManager from InitParams and gives it a DataAnalyticsEventSender that wraps
 * the system ConnectivityManager looked up through the params' context. Equality and hash read
 * only the shared DefaultProviders, never instance state, and InitParams folds this hash into its
 * own.
 */
package app.state3

import android.content.Context
import android.net.ConnectivityManager

class ConnectionFactory {
    fun createConnection(
        params: InitParams,
        applicationStateHandler: DisconnectHandler
    ): ConnectionManager {
        // The non-null cast throws if the lookup returns null or another type, so the manager is
        // never built without a connectivity manager.
        val connectivityManager =
            params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectionManager(
            params,
            applicationStateHandler,
            DataAnalyticsEventSender(connectivityManager)
        )
    }

    // The providers are shared defaults, so any two factories compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionFactory) return false

        if (DefaultProviders.webSocketClientProvider != DefaultProviders.webSocketClientProvider) return false
        if (DefaultProviders.requestQueueProvider != DefaultProviders.requestQueueProvider) return false
        if (DefaultProviders.apiClientProvider != DefaultProviders.apiClientProvider) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier hash over the three providers, in the same order that equals
        // checks them.
        var result = DefaultProviders.webSocketClientProvider.hashCode()
        result = 31 * result + DefaultProviders.requestQueueProvider.hashCode()
        result = 31 * result + DefaultProviders.apiClientProvider.hashCode()
        return result
    }
}
