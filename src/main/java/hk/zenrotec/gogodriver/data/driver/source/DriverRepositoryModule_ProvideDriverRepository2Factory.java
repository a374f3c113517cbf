/*
 * Supplies DriverRepository2 through DriverRepositoryModule.provideDriverRepository2 rather than
 * through the constructor, so the module method decides how the eleven dependencies become a
 * repository. The factory stores the module and eleven providers and resolves each provider only
 * when get() runs. It then passes the values through the static helper, which checks that the
 * module did not return null.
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

import dagger.internal.Preconditions;

public final class DriverRepositoryModule_ProvideDriverRepository2Factory implements Provider<DriverRepository2> {
  /**
   * The module instance whose provideDriverRepository2 method builds the repository; get() uses
   * this same instance on every call.
   */
  private final DriverRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * Supplies the ZenroTecInterface2, which the helper receives under the parameter name ggvi.
   */
  private final Provider<ZenroTecInterface2> apiProvider;

  private final Provider<RegionRepository2> regionRepository2Provider;

  private final Provider<ServerConfigConnector2> serverConfigConnector2Provider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Typed as AppConfig even though it is named settings, and passed to the module as its seventh
   * argument.
   */
  private final Provider<AppConfig> settingsProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<TextLoaderKt> imageLoaderProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public DriverRepositoryModule_ProvideDriverRepository2Factory(DriverRepositoryModule module,
      Provider<Context> contextProvider, Provider<DbHelper> dbHelperProvider,
      Provider<ZenroTecInterface2> apiProvider,
      Provider<RegionRepository2> regionRepository2Provider,
      Provider<ServerConfigConnector2> serverConfigConnector2Provider,
      Provider<ConfigManager> configManagerProvider, Provider<AppConfig> settingsProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<TextLoaderKt> imageLoaderProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<LocationUtil> locationUtilProvider) {
    this.module = module;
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

  /**
   * Static way to build the factory, equal to calling the constructor with the same arguments.
   */
  public static DriverRepositoryModule_ProvideDriverRepository2Factory create(
      DriverRepositoryModule module, Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider, Provider<ZenroTecInterface2> apiProvider,
      Provider<RegionRepository2> regionRepository2Provider,
      Provider<ServerConfigConnector2> serverConfigConnector2Provider,
      Provider<ConfigManager> configManagerProvider, Provider<AppConfig> settingsProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<TextLoaderKt> imageLoaderProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<LocationUtil> locationUtilProvider) {
    return new DriverRepositoryModule_ProvideDriverRepository2Factory(module, contextProvider, dbHelperProvider, apiProvider, regionRepository2Provider, serverConfigConnector2Provider, configManagerProvider, settingsProvider, crashReporterProvider, imageLoaderProvider, ioScopeProvider, locationUtilProvider);
  }

  /**
   * Can be called directly when the dependencies are already in hand, which skips the providers
   * but keeps the null check.
   */
  public static DriverRepository2 provideDriverRepository2(DriverRepositoryModule instance,
      Context context, DbHelper dbHelper, ZenroTecInterface2 ggvi,
      RegionRepository2 regionRepository2, ServerConfigConnector2 serverConfigConnector2,
      ConfigManager configManager, AppConfig settings, CrashReporter crashReporter,
      TextLoaderKt imageLoader, CoroutineScope ioScope, LocationUtil locationUtil) {
    DriverRepository2 repository = instance.provideDriverRepository2(context, dbHelper, ggvi, regionRepository2, serverConfigConnector2, configManager, settings, crashReporter, imageLoader, ioScope, locationUtil);
    // Throws NullPointerException if the module returns null, so a module that produces nothing
    // fails here at injection time rather than later, where the repository is used.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public DriverRepository2 get() {
    // Calls all eleven providers in field order and calls the module again on each call, so
    // repeated get() calls can return different repositories unless the module itself returns a
    // shared one.
    return provideDriverRepository2(module, contextProvider.get(), dbHelperProvider.get(), apiProvider.get(), regionRepository2Provider.get(), serverConfigConnector2Provider.get(), configManagerProvider.get(), settingsProvider.get(), crashReporterProvider.get(), imageLoaderProvider.get(), ioScopeProvider.get(), locationUtilProvider.get());
  }
}
