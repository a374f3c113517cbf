/*
 * Dagger factory that obtains a TopUpRepository2 from the module's provideTopUpRepository2 method
 * rather than from the constructor. The module and six providers are stored once. Every get()
 * resolves all six providers again, passes their values to the module, and checks the result for
 * null before returning it.
 */
package hk.zenrotec.gogodriver.data.topup.source;

import dagger.internal.Factory;

import app.settings.AppConfig;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

import dagger.internal.Preconditions;

public final class TopUpRepositoryModule_ProvideTopUpRepository2Factory implements Factory {
  /**
   * The receiver of provideTopUpRepository2 in get(). The repository is built by this module's
   * method, so any setup that method does applies to every instance.
   */
  private final TopUpRepositoryModule module;

  private final Factory contextProvider;

  private final Factory dbHelperProvider;

  private final Factory apiProvider;

  private final Factory serverConfigConnector2Provider;

  private final Factory settingsProvider;

  private final Factory ioScopeProvider;

  public TopUpRepositoryModule_ProvideTopUpRepository2Factory(TopUpRepositoryModule module,
      Factory contextProvider, Factory dbHelperProvider,
      Factory apiProvider,
      Factory serverConfigConnector2Provider,
      Factory settingsProvider, Factory ioScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiProvider = apiProvider;
    this.serverConfigConnector2Provider = serverConfigConnector2Provider;
    this.settingsProvider = settingsProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static TopUpRepositoryModule_ProvideTopUpRepository2Factory create(TopUpRepositoryModule module,
      Factory contextProvider, Factory dbHelperProvider,
      Factory apiProvider,
      Factory serverConfigConnector2Provider,
      Factory settingsProvider, Factory ioScopeProvider) {
    return new TopUpRepositoryModule_ProvideTopUpRepository2Factory(module, contextProvider, dbHelperProvider, apiProvider, serverConfigConnector2Provider, settingsProvider, ioScopeProvider);
  }

  /**
   * Static form that get() funnels through. Callers holding ready values can also call it directly
   * without any providers.
   */
  public static TopUpRepository2 provideTopUpRepository2(TopUpRepositoryModule instance,
      Context context, DbHelper dbHelper, ZenroTecInterface2 api,
      ServerConfigConnector2 serverConfigConnector2, AppConfig settingsProvider,
      CoroutineScope ioScope) {
    TopUpRepository2 repository = instance.provideTopUpRepository2(context, dbHelper, api, serverConfigConnector2, settingsProvider, ioScope);
    // A provides method may not yield null. If the module returns null, Dagger's Preconditions
    // throws a NullPointerException here instead of passing null into the graph.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public TopUpRepository2 get() {
    // Arguments are resolved left to right and cast to the module method's parameter types. A
    // provider of the wrong type shows up here as ClassCastException.
    return provideTopUpRepository2(module, (Context) contextProvider.get(), (DbHelper) dbHelperProvider.get(), (ZenroTecInterface2) apiProvider.get(), (ServerConfigConnector2) serverConfigConnector2Provider.get(), (AppConfig) settingsProvider.get(), (CoroutineScope) ioScopeProvider.get());
  }
}
