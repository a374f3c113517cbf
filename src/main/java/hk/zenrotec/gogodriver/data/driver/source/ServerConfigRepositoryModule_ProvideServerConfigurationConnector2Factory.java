/*
 * Supplies a ServerConfigConnector2 by calling
 * ServerConfigRepositoryModule.provideServerConfigurationConnector2 with a Context, a
 * ZenroTecInterface2, a LanguageManager and a CoroutineScope. The four providers are stored at
 * construction and read only when get() runs. The static helper rejects a null return from the
 * module.
 */
package hk.zenrotec.gogodriver.data.driver.source;

import javax.inject.Provider;

import app.settings.LanguageManager;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

import dagger.internal.Preconditions;

public final class ServerConfigRepositoryModule_ProvideServerConfigurationConnector2Factory implements Provider<ServerConfigConnector2> {
  private final ServerConfigRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ZenroTecInterface2> apiProvider;

  /**
   * Despite its name, this provides a LanguageManager; the helper receives it as config and passes
   * it as the module's third argument.
   */
  private final Provider<LanguageManager> configManagerProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  /**
   * Stores the module and the four providers without calling any of them.
   */
  public ServerConfigRepositoryModule_ProvideServerConfigurationConnector2Factory(
      ServerConfigRepositoryModule module, Provider<Context> contextProvider,
      Provider<ZenroTecInterface2> apiProvider, Provider<LanguageManager> configManagerProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.configManagerProvider = configManagerProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static ServerConfigRepositoryModule_ProvideServerConfigurationConnector2Factory create(
      ServerConfigRepositoryModule module, Provider<Context> contextProvider,
      Provider<ZenroTecInterface2> apiProvider, Provider<LanguageManager> configManagerProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new ServerConfigRepositoryModule_ProvideServerConfigurationConnector2Factory(module, contextProvider, apiProvider, configManagerProvider, ioScopeProvider);
  }

  public static ServerConfigConnector2 provideServerConfigurationConnector2(
      ServerConfigRepositoryModule instance, Context context, ZenroTecInterface2 ggvi,
      LanguageManager config, CoroutineScope ioScope) {
    ServerConfigConnector2 connector = instance.provideServerConfigurationConnector2(context, ggvi, config, ioScope);
    // Throws NullPointerException if the module returned null, so get() never hands out null.
    Preconditions.checkNotNullFromProvides(connector);
    return connector;
  }

  @Override
  public ServerConfigConnector2 get() {
    // Each call reads all four providers and calls the module again; no connector is kept here.
    return provideServerConfigurationConnector2(module, contextProvider.get(), apiProvider.get(), configManagerProvider.get(), ioScopeProvider.get());
  }
}
