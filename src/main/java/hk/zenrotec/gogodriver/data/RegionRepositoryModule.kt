/*
 * Builds the region repositories from dependencies the caller passes in, creating a new instance
 * on every call with no caching. The delivery repository receives only the context and Moshi,
 * while RegionRepository2 receives all six arguments in the same order.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.Moshi

import analytics.crash.CrashReporter

import app.settings.AppConfig
import app.settings.LanguageManager

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepository
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepositoryLocal
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2

class RegionRepositoryModule {
    fun getDeliveryRegionRepository(context: Context, moshi: Moshi) : DeliveryRegionsRepository {
        return DeliveryRegionsRepositoryLocal(context, moshi)
    }

    fun getRegionRepository2(api: ZenroTecInterface2, settings: AppConfig, configManager: LanguageManager, dbHelper: DbHelper, crashReporter: CrashReporter, coroutineScope: CoroutineScope) : RegionRepository2 {
        return RegionRepository2(api, settings, configManager, dbHelper, crashReporter, coroutineScope)
    }
}
