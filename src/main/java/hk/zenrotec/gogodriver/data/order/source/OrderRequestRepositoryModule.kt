/*
 * Builds the objects the order-request data layer needs from shared inputs: a Pusher client, a
 * filter option persister, an amendment preview composer and the repository itself. Every provider
 * returns a new instance built only from its arguments, so whoever calls them decides what is
 * shared. The composer has to be built first because the repository provider takes it as an
 * argument.
 */
package hk.zenrotec.gogodriver.data.order.source

import app.order.ui.FilterOptionPersister2
import app.settings.AppConfig
import app.settings.LanguageManager
import analytics.crash.CrashReporter
import driver.pusher.PusherConnector
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import kotlinx.coroutines.CoroutineScope

class OrderRequestRepositoryModule {

    /**
     * Builds the Pusher client from the website URL and options set up with the app flavor name.
     * Reconnection attempts are set to Int.MAX_VALUE, which is 2147483647.
     */
    fun getPusher(settings: AppConfig): Pusher {
        return Pusher(
            settings.websiteUrl,
            PusherOptions().apply {
                setCluster(settings.flavorName)
                setMaxReconnectionAttempts(Int.MAX_VALUE)
            },
        )
    }

    fun provideFilterOptionPersister(
        settings: AppConfig,
        ioScope: CoroutineScope,
    ) = FilterOptionPersister2(settings, ioScope)

    fun provideOrderAmendmentPreviewComposer(configManager: LanguageManager) = OrderAmendmentPreviewComposer(configManager)

    /**
     * The repository gets a PusherConnector rather than the Pusher returned by getPusher, and
     * receives its dependencies in the same order as its constructor.
     */
    fun provideOrderRequestRepository2(
        api: ZenroTecInterface2,
        orderAmendmentPreviewComposer: OrderAmendmentPreviewComposer,
        dbHelper: DbHelper,
        pusher: PusherConnector,
        settings: AppConfig,
        crashReporter: CrashReporter,
        ioScope: CoroutineScope
    ) = OrderRequestRepository2(
        api,
        orderAmendmentPreviewComposer,
        dbHelper,
        pusher,
        settings,
        crashReporter,
        ioScope
    )
}
