package injection

import app.core3.AppContextHolder
import hk.zenrotec.gogodriver.data.DatabaseModule
import hk.zenrotec.gogodriver.data.RegionRepositoryModule
import hk.zenrotec.gogodriver.data.net.NetModule

/**
 * Builds the application component from the modules of the tree. Written by hand in the shape
 * Dagger generates: the application module has no default and must be given; every other module
 * is created when it is not set.
 */
object DaggerAppComponent {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var applicationModule: AppContextHolder? = null
        private var netModule: NetModule? = null
        private var databaseModule: DatabaseModule? = null
        private var regionRepositoryModule: RegionRepositoryModule? = null

        fun applicationModule(module: AppContextHolder): Builder = apply { applicationModule = module }

        fun netModule(module: NetModule): Builder = apply { netModule = module }

        fun databaseModule(module: DatabaseModule): Builder = apply { databaseModule = module }

        fun regionRepositoryModule(module: RegionRepositoryModule): Builder =
            apply { regionRepositoryModule = module }

        fun build(): AppComponent {
            val applicationModule = checkNotNull(applicationModule) {
                "${AppContextHolder::class.java.canonicalName} must be set"
            }
            return app.core3.AppComponent(
                applicationModule,
                netModule ?: NetModule(),
                databaseModule ?: DatabaseModule(),
                regionRepositoryModule ?: RegionRepositoryModule()
            )
        }
    }
}
