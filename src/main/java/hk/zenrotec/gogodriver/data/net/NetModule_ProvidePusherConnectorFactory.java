/*
 * Adapts NetModule.providePusherConnector to Dagger. The module and five providers are stored at
 * construction; each get() asks every provider for a value, casts it, and passes all five to the
 * static providePusherConnector, which calls the module and throws NullPointerException if it
 * returns null. The Moshi input has the type made by NetModule_ProvideMoshiFactory, and nothing is
 * cached, so each get() reaches the module again.
 */
package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;

import analytics.OrderAnalyticsTracker;

import dagger.internal.Preconditions;

import driver.pusher.PusherConnector;

public final class NetModule_ProvidePusherConnectorFactory implements Factory {
  private final NetModule module;

  private final Factory driverRepository2Provider;

  private final Factory settingsProvider;

  private final Factory moshiProvider;

  /**
   * Despite the name, its value is cast to OrderAnalyticsTracker.
   */
  private final Factory dataAnalyticsConnectorProvider;

  private final Factory scopeProvider;

  public NetModule_ProvidePusherConnectorFactory(NetModule module,
      Factory driverRepository2Provider,
      Factory settingsProvider, Factory moshiProvider,
      Factory dataAnalyticsConnectorProvider,
      Factory scopeProvider) {
    this.module = module;
    this.driverRepository2Provider = driverRepository2Provider;
    this.settingsProvider = settingsProvider;
    this.moshiProvider = moshiProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Providers are asked left to right; a wrong type or a throwing provider stops the call before
   * later providers or the module run.
   */
  @Override
  public PusherConnector get() {
    // The expected order is DriverRepository2, AppConfig, Moshi, OrderAnalyticsTracker and CoroutineScope,
    // matching providePusherConnector.
    return providePusherConnector(module, (DriverRepository2) driverRepository2Provider.get(), (AppConfig) settingsProvider.get(), (Moshi) moshiProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get(), (CoroutineScope) scopeProvider.get());
  }

  public static NetModule_ProvidePusherConnectorFactory create(NetModule module,
      Factory driverRepository2Provider,
      Factory settingsProvider, Factory moshiProvider,
      Factory dataAnalyticsConnectorProvider,
      Factory scopeProvider) {
    return new NetModule_ProvidePusherConnectorFactory(module, driverRepository2Provider, settingsProvider, moshiProvider, dataAnalyticsConnectorProvider, scopeProvider);
  }

  /**
   * The dataAnalyticsConnectorProvider parameter holds the tracker itself, not a provider, and
   * becomes the module's fourth argument.
   */
  public static PusherConnector providePusherConnector(NetModule module,
      DriverRepository2 driverRepository2, AppConfig settings, Moshi moshi,
      OrderAnalyticsTracker dataAnalyticsConnectorProvider, CoroutineScope scope) {
    PusherConnector pusherConnector = module.providePusherConnector(driverRepository2, settings, moshi, dataAnalyticsConnectorProvider, scope);
    Preconditions.checkNotNullFromProvides(pusherConnector);
    return pusherConnector;
  }
}
