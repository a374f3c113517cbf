/*
 * Builds a RegionRepository2 by calling its constructor directly. No module is involved. The six
 * providers are resolved on each get() and passed in order to newInstance, which invokes the
 * constructor. There is no null check because a constructor cannot return null.
 */
package hk.zenrotec.gogodriver.data;

import dagger.internal.Provider;

import analytics.crash.CrashReporter;

import app.settings.LanguageManager;
import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

public final class RegionRepository2_Factory implements Provider<RegionRepository2> {
  private final Provider<ZenroTecInterface2> apiProvider;

  private final Provider<AppConfig> settingsProvider;

  /**
   * Supplies the LanguageManager that is passed as the third constructor argument.
   */
  private final Provider<LanguageManager> configManagerProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Supplies the CoroutineScope that is passed as the constructor's last argument.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  public RegionRepository2_Factory(Provider<ZenroTecInterface2> apiProvider,
      Provider<AppConfig> settingsProvider, Provider<LanguageManager> configManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.configManagerProvider = configManagerProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public RegionRepository2 get() {
    // The providers are resolved in constructor-parameter order on every call, so each get()
    // creates a new repository unless this factory is wrapped in a scoped provider.
    return newInstance(apiProvider.get(), settingsProvider.get(), configManagerProvider.get(), dbHelperProvider.get(), crashReporterProvider.get(), ioScopeProvider.get());
  }

  public static RegionRepository2_Factory create(Provider<ZenroTecInterface2> apiProvider,
      Provider<AppConfig> settingsProvider, Provider<LanguageManager> configManagerProvider,
      Provider<DbHelper> dbHelperProvider, Provider<CrashReporter> crashReporterProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new RegionRepository2_Factory(apiProvider, settingsProvider, configManagerProvider, dbHelperProvider, crashReporterProvider, ioScopeProvider);
  }

  /**
   * Being static, this builds the repository from values that have already been resolved, with no
   * factory instance.
   */
  public static RegionRepository2 newInstance(ZenroTecInterface2 api, AppConfig settings,
      LanguageManager configManager, DbHelper dbHelper, CrashReporter crashReporter,
      CoroutineScope ioScope) {
    return new RegionRepository2(api, settings, configManager, dbHelper, crashReporter, ioScope);
  }
}
