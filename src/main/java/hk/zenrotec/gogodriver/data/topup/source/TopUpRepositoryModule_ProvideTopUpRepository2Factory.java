package hk.zenrotec.gogodriver.data.topup.source;

import inject.DependencyProvider;

import app.settings.AppConfig;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

import dagger.internal.Preconditions;

/**
 * Same inputs as TopUpRepository2_Factory, but TopUpRepositoryModule decides what instance is
 * returned, so it may differ from a plain constructor call.
 */
public final class TopUpRepositoryModule_ProvideTopUpRepository2Factory implements DependencyProvider {
  private final TopUpRepositoryModule module;

  private final DependencyProvider contextProvider;

  private final DependencyProvider dbHelperProvider;

  private final DependencyProvider apiProvider;

  private final DependencyProvider serverConfigConnector2Provider;

  private final DependencyProvider settingsProvider;

  private final DependencyProvider ioScopeProvider;

  public TopUpRepositoryModule_ProvideTopUpRepository2Factory(TopUpRepositoryModule module,
      DependencyProvider contextProvider, DependencyProvider dbHelperProvider,
      DependencyProvider apiProvider,
      DependencyProvider serverConfigConnector2Provider,
      DependencyProvider settingsProvider, DependencyProvider ioScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiProvider = apiProvider;
    this.serverConfigConnector2Provider = serverConfigConnector2Provider;
    this.settingsProvider = settingsProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static TopUpRepositoryModule_ProvideTopUpRepository2Factory create(TopUpRepositoryModule module,
      DependencyProvider contextProvider, DependencyProvider dbHelperProvider,
      DependencyProvider apiProvider,
      DependencyProvider serverConfigConnector2Provider,
      DependencyProvider settingsProvider, DependencyProvider ioScopeProvider) {
    return new TopUpRepositoryModule_ProvideTopUpRepository2Factory(module, contextProvider, dbHelperProvider, apiProvider, serverConfigConnector2Provider, settingsProvider, ioScopeProvider);
  }

  /**
   * settingsProvider here is the AppConfig value itself, not a provider.
   */
  public static TopUpRepository2 provideTopUpRepository2(TopUpRepositoryModule instance,
      Context context, DbHelper dbHelper, ZenroTecInterface2 api,
      ServerConfigConnector2 serverConfigConnector2, AppConfig settingsProvider,
      CoroutineScope ioScope) {
    TopUpRepository2 repository = instance.provideTopUpRepository2(context, dbHelper, api, serverConfigConnector2, settingsProvider, ioScope);
    // The module's result passes through checkNotNull before it reaches callers, so
    // provideTopUpRepository2 in the module must not return null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public TopUpRepository2 get() {
    return provideTopUpRepository2(module, (Context) contextProvider.get(), (DbHelper) dbHelperProvider.get(), (ZenroTecInterface2) apiProvider.get(), (ServerConfigConnector2) serverConfigConnector2Provider.get(), (AppConfig) settingsProvider.get(), (CoroutineScope) ioScopeProvider.get());
  }
}
