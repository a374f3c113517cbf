/*
 * Builds the driver data objects. DriverRepository2 takes eleven collaborators, passed through in
 * the same order. DriverLocalDataSource takes only the context and the database helper.
 */
package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import analytics.crash.CrashReporter
import app.location.LocationUtil
import app.settings.AppConfig
import app.settings.ConfigManager
import app.util4.TextLoaderKt
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.RegionRepository2
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no fields, so each result depends only on the arguments. Two calls with the same arguments
 * give two distinct objects that share those arguments.
 */
class DriverRepositoryModule {

    /**
     * Nothing is cached here: every call builds a new DriverRepository2 from the arguments given.
     */
    fun provideDriverRepository2(
        context: Context,
        dbHelper: DbHelper,
        ggvi: ZenroTecInterface2,
        regionRepository2: RegionRepository2,
        serverConfigConnector2: ServerConfigConnector2,
        configManager: ConfigManager,
        settings: AppConfig,
        crashReporter: CrashReporter,
        imageLoader: TextLoaderKt,
        ioScope: CoroutineScope,
        locationUtil: LocationUtil
    ): DriverRepository2 = DriverRepository2(
        context, dbHelper, ggvi, regionRepository2, serverConfigConnector2, configManager,
        settings, crashReporter, imageLoader, ioScope, locationUtil
    )

    /**
     * Nothing is cached here either: every call builds a new DriverLocalDataSource.
     */
    fun provideDriverLocalDataSource(context: Context, dbHelper: DbHelper): DriverLocalDataSource =
        DriverLocalDataSource(context, dbHelper)
}
