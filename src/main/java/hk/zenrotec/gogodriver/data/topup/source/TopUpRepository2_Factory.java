package hk.zenrotec.gogodriver.data.topup.source;

import inject.DependencyProvider;

import app.settings.AppConfig;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

/**
 * Builds TopUpRepository2 from six providers. The constructor only stores them, so no dependency
 * is resolved until get() runs.
 */
public final class TopUpRepository2_Factory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider dbHelperProvider;

  private final DependencyProvider apiProvider;

  private final DependencyProvider serverConfigConnector2Provider;

  private final DependencyProvider settingsProvider;

  private final DependencyProvider ioScopeProvider;

  public TopUpRepository2_Factory(DependencyProvider contextProvider,
      DependencyProvider dbHelperProvider, DependencyProvider apiProvider,
      DependencyProvider serverConfigConnector2Provider,
      DependencyProvider settingsProvider, DependencyProvider ioScopeProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiProvider = apiProvider;
    this.serverConfigConnector2Provider = serverConfigConnector2Provider;
    this.settingsProvider = settingsProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static TopUpRepository2_Factory create(DependencyProvider contextProvider,
      DependencyProvider dbHelperProvider, DependencyProvider apiProvider,
      DependencyProvider serverConfigConnector2Provider,
      DependencyProvider settingsProvider, DependencyProvider ioScopeProvider) {
    return new TopUpRepository2_Factory(contextProvider, dbHelperProvider, apiProvider, serverConfigConnector2Provider, settingsProvider, ioScopeProvider);
  }

  /**
   * Builds the repository straight from ready values, without going through any provider.
   */
  public static TopUpRepository2 newInstance(Context context, DbHelper dbHelper,
      ZenroTecInterface2 api, ServerConfigConnector2 serverConfigConnector2, AppConfig settings,
      CoroutineScope ioScope) {
    return new TopUpRepository2(context, dbHelper, api, serverConfigConnector2, settings, ioScope);
  }

  @Override
  public TopUpRepository2 get() {
    return newInstance((Context) contextProvider.get(), (DbHelper) dbHelperProvider.get(), (ZenroTecInterface2) apiProvider.get(), (ServerConfigConnector2) serverConfigConnector2Provider.get(), (AppConfig) settingsProvider.get(), (CoroutineScope) ioScopeProvider.get());
  }
}
