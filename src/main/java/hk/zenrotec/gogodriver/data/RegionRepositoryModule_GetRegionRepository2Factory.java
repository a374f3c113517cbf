/*
 * Supplies a RegionRepository2 through RegionRepositoryModule.getRegionRepository2 rather than
 * through the constructor, taking the same six dependencies as RegionRepository2_Factory. get()
 * resolves every provider on each call and hands the values to the static getRegionRepository2.
 * That method calls the module and rejects a null result.
 */
package hk.zenrotec.gogodriver.data;

import dagger.internal.Provider;

import analytics.crash.CrashReporter;

import app.settings.LanguageManager;
import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

import dagger.internal.Preconditions;

public final class RegionRepositoryModule_GetRegionRepository2Factory implements Provider<RegionRepository2> {
  private final RegionRepositoryModule module;

  private final Provider<ZenroTecInterface2> apiProvider;

  private final Provider<AppConfig> settingsProvider;

  private final Provider<LanguageManager> configManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Supplies the CoroutineScope that is passed last to the module method.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RegionRepositoryModule_GetRegionRepository2Factory(RegionRepositoryModule module,
      Provider<ZenroTecInterface2> apiProvider, Provider<AppConfig> settingsProvider,
      Provider<LanguageManager> configManagerProvider, Provider<DbHelper> dbHelperProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.configManagerProvider = configManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RegionRepository2 get() {
    // The providers are resolved in the module method's parameter order on each call, and a new
    // module call is made each time. Sharing one repository therefore relies on scoping outside
    // this class.
    return getRegionRepository2(module, apiProvider.get(), settingsProvider.get(), configManagerProvider.get(), dbHelperProvider.get(), crashReporterProvider.get(), coroutineScopeProvider.get());
  }

  public static RegionRepositoryModule_GetRegionRepository2Factory create(
      RegionRepositoryModule module, Provider<ZenroTecInterface2> apiProvider,
      Provider<AppConfig> settingsProvider, Provider<LanguageManager> configManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RegionRepositoryModule_GetRegionRepository2Factory(module, apiProvider, settingsProvider, configManagerProvider, dbHelperProvider, crashReporterProvider, coroutineScopeProvider);
  }

  /**
   * Being static, this lets a caller that already holds the six values get a repository without
   * creating a factory.
   */
  public static RegionRepository2 getRegionRepository2(RegionRepositoryModule instance,
      ZenroTecInterface2 api, AppConfig settings, LanguageManager configManager, DbHelper dbHelper,
      CrashReporter crashReporter, CoroutineScope coroutineScope) {
    RegionRepository2 regionRepository2 = instance.getRegionRepository2(api, settings, configManager, dbHelper, crashReporter, coroutineScope);
    // If the module returns null, this throws a NullPointerException, so get() never hands null to
    // a caller.
    Preconditions.checkNotNullFromProvides(regionRepository2);
    return regionRepository2;
  }
}
