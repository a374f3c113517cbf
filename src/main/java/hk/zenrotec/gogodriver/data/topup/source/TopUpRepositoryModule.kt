/*
 * Builds a TopUpRepository2 from dependencies supplied by the caller. Its one provider method is
 * the only path to the repository here.
 */
package hk.zenrotec.gogodriver.data.topup.source

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import app.settings.AppConfig

class TopUpRepositoryModule {

    /**
     * Passes all six arguments straight to the constructor and keeps nothing, so each call yields
     * a new TopUpRepository2; a caller that needs one shared instance must hold it.
     */
    fun provideTopUpRepository2(context: Context
                               , dbHelper: DbHelper
                               , api: ZenroTecInterface2
                               , serverConfigConnector2: ServerConfigConnector2
                               , settings: AppConfig
                               , ioScope: CoroutineScope
    ): TopUpRepository2 {
        return TopUpRepository2(context, dbHelper, api, serverConfigConnector2, settings, ioScope)
    }

}
