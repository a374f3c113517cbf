package app.core3

import app.settings.AppConfig
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class TopUpViewModel(
    val settings: AppConfig,
    val serverConfigConnector2: ServerConfigConnector2) : DisposableViewModel() {

    // Emits when the server offers a top-up method that is supported in-app
    val inAppMethods = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Each flow buffers one value and drops the older one, so emit never suspends and a slow
     * collector sees only the latest value.
     */
    val webPaths = MutableSharedFlow<String?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val settingsPaths = MutableSharedFlow<String?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val extraEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Starts the credit-card top-up. The card is topped up on the web, so the card method's web
     * path goes to [webPaths], whose collector opens it.
     */
    suspend fun topUpFromCreditCard() {
        webPaths.emit(TopUpMethod.CREDIT_CARD.inWeb?.path)
    }

    companion object {
        // Only the first wallet with a topup list is read. The result is null when no wallet has
        // one.
        fun getTopUpMethodIds(config: ServerConfig) =
                config.wallets.find { it.topup != null }?.topup?.map { it.method }

        // Picks the first entry in declaration order that is not in-app, has a web target, and
        // appears in list. A null list gives null.
        fun findWebOnlyMethod(list: List<Any?>?): TopUpMethod? =
                TopUpMethod.values()
                        .filterNot { it.inApp }
                        .filterNot { it.inWeb == null }
                        .firstOrNull { list?.contains(it.id) == true }
    }
}
