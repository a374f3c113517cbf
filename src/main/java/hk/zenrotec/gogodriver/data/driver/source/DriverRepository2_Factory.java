/*
 * Builds DriverRepository2 by calling its constructor directly with eleven dependencies, each
 * taken from its own Provider. create() and the constructor only store the providers, and nothing
 * is resolved until get() runs. get() reads every provider once, in the order the fields are
 * declared, and hands the values to newInstance(). newInstance() can also be called without
 * providers by code that already holds all eleven dependencies.
 */
package hk.zenrotec.gogodriver.data.driver.source;

import app.location.LocationUtil;

import javax.inject.Provider;

import app.settings.AppConfig;
import app.settings.ConfigManager;

import analytics.crash.CrashReporter;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.util4.TextLoaderKt;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class DriverRepository2_Factory implements Provider<DriverRepository2> {
  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * Supplies the ZenroTecInterface2, which newInstance() receives under the parameter name ggvi
   * and passes as the constructor's third argument.
   */
  private final Provider<ZenroTecInterface2> apiProvider;

  private final Provider<RegionRepository2> regionRepository2Provider;

  private final Provider<ServerConfigConnector2> serverConfigConnector2Provider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Typed as AppConfig even though it is named settings; its value fills the seventh constructor
   * argument.
   */
  private final Provider<AppConfig> settingsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Supplies a TextLoaderKt, which is passed as the ninth constructor argument under the parameter
   * name imageLoader.
   */
  private final Provider<TextLoaderKt> imageLoaderProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  /**
   * Only stores references; no provider is called here, so a dependency that cannot yet be
   * produced does not fail until get() is called.
   */
  public DriverRepository2_Factory(Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider, Provider<ZenroTecInterface2> apiProvider,
      Provider<RegionRepository2> regionRepository2Provider,
      Provider<ServerConfigConnector2> serverConfigConnector2Provider,
      Provider<ConfigManager> configManagerProvider, Provider<AppConfig> settingsProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<TextLoaderKt> imageLoaderProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<LocationUtil> locationUtilProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiProvider = apiProvider;
    this.regionRepository2Provider = regionRepository2Provider;
    this.serverConfigConnector2Provider = serverConfigConnector2Provider;
    this.configManagerProvider = configManagerProvider;
    this.settingsProvider = settingsProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static DriverRepository2_Factory create(Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider, Provider<ZenroTecInterface2> apiProvider,
      Provider<RegionRepository2> regionRepository2Provider,
      Provider<ServerConfigConnector2> serverConfigConnector2Provider,
      Provider<ConfigManager> configManagerProvider, Provider<AppConfig> settingsProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<TextLoaderKt> imageLoaderProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<LocationUtil> locationUtilProvider) {
    return new DriverRepository2_Factory(contextProvider, dbHelperProvider, apiProvider, regionRepository2Provider, serverConfigConnector2Provider, configManagerProvider, settingsProvider, crashReporterProvider, imageLoaderProvider, ioScopeProvider, locationUtilProvider);
  }

  /**
   * There is no null check here, unlike the module-based factory for the same type, because a
   * constructor call cannot yield null.
   */
  public static DriverRepository2 newInstance(Context context, DbHelper dbHelper,
      ZenroTecInterface2 ggvi, RegionRepository2 regionRepository2,
      ServerConfigConnector2 serverConfigConnector2, ConfigManager configManager,
      AppConfig settings, CrashReporter crashReporter, TextLoaderKt imageLoader,
      CoroutineScope ioScope, LocationUtil locationUtil) {
    // Each argument goes to the constructor position that matches its place in this method's
    // parameter list, so both lists must be reordered together if the constructor changes.
    return new DriverRepository2(context, dbHelper, ggvi, regionRepository2, serverConfigConnector2, configManager, settings, crashReporter, imageLoader, ioScope, locationUtil);
  }

  @Override
  public DriverRepository2 get() {
    // Every call builds a new DriverRepository2 and calls all eleven providers again; this factory
    // keeps no instance of its own.
    return newInstance(contextProvider.get(), dbHelperProvider.get(), apiProvider.get(), regionRepository2Provider.get(), serverConfigConnector2Provider.get(), configManagerProvider.get(), settingsProvider.get(), crashReporterProvider.get(), imageLoaderProvider.get(), ioScopeProvider.get(), locationUtilProvider.get());
  }
}
