/*
 * Dagger factory that builds a TopUpRepository2 by taking one value from each of six held
 * providers and passing them to the constructor. create() and the constructor only store the
 * providers, and nothing is resolved until get(). Each get() asks all six providers again and
 * always constructs a new repository through newInstance.
 */
package hk.zenrotec.gogodriver.data.topup.source;

import dagger.internal.Factory;

import app.settings.AppConfig;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class TopUpRepository2_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory dbHelperProvider;

  private final Factory apiProvider;

  private final Factory serverConfigConnector2Provider;

  private final Factory settingsProvider;

  private final Factory ioScopeProvider;

  /**
   * Parameter order here must match the casts in get(), which treat each provider as one fixed
   * type. A provider of the wrong type is not caught here; it fails with ClassCastException when
   * get() runs.
   */
  public TopUpRepository2_Factory(Factory contextProvider,
      Factory dbHelperProvider, Factory apiProvider,
      Factory serverConfigConnector2Provider,
      Factory settingsProvider, Factory ioScopeProvider) {
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiProvider = apiProvider;
    this.serverConfigConnector2Provider = serverConfigConnector2Provider;
    this.settingsProvider = settingsProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static TopUpRepository2_Factory create(Factory contextProvider,
      Factory dbHelperProvider, Factory apiProvider,
      Factory serverConfigConnector2Provider,
      Factory settingsProvider, Factory ioScopeProvider) {
    return new TopUpRepository2_Factory(contextProvider, dbHelperProvider, apiProvider, serverConfigConnector2Provider, settingsProvider, ioScopeProvider);
  }

  /**
   * Static path that skips the providers, so a caller that already holds the six values can build
   * the repository directly. get() goes through it as well.
   */
  public static TopUpRepository2 newInstance(Context context, DbHelper dbHelper,
      ZenroTecInterface2 api, ServerConfigConnector2 serverConfigConnector2, AppConfig settings,
      CoroutineScope ioScope) {
    return new TopUpRepository2(context, dbHelper, api, serverConfigConnector2, settings, ioScope);
  }

  @Override
  public TopUpRepository2 get() {
    // The six provider lookups run left to right in constructor-argument order, and each result is
    // cast to the exact parameter type before the repository is built.
    return newInstance((Context) contextProvider.get(), (DbHelper) dbHelperProvider.get(), (ZenroTecInterface2) apiProvider.get(), (ServerConfigConnector2) serverConfigConnector2Provider.get(), (AppConfig) settingsProvider.get(), (CoroutineScope) ioScopeProvider.get());
  }
}
