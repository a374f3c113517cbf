package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import app.settings.LanguageManager
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CoroutineScope

class ServerConfigRepositoryModule {

    /**
     * Nothing is cached here: every call builds a new ServerConfigConnector2 from the arguments
     * given.
     */
    fun provideServerConfigurationConnector2(
        context: Context,
        ggvi: ZenroTecInterface2,
        config: LanguageManager,
        ioScope: CoroutineScope
    ): ServerConfigConnector2 = ServerConfigConnector2(context, ggvi, config, ioScope)
}
