package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import Qd.d_2;

import app.settings.AppConfig;

import fj.z_2;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;

import analytics.OrderAnalyticsTracker;

import app.binding2.D6_2;

import driver.pusher.PusherConnector;

/**
 * Supplies a PusherConnector from five provided values.
 */
public final class NetModule_ProvidePusherConnectorFactory implements d_2 {
  private final NetModule module;

  private final d_2 driverRepository2Provider;

  private final d_2 settingsProvider;

  private final d_2 moshiProvider;

  private final d_2 dataAnalyticsConnectorProvider;

  private final d_2 scopeProvider;

  /**
   * The five providers share one type, so their order is checked only by the casts in get(), at
   * runtime.
   */
  public NetModule_ProvidePusherConnectorFactory(NetModule module,
      d_2 driverRepository2Provider,
      d_2 settingsProvider, d_2 moshiProvider,
      d_2 dataAnalyticsConnectorProvider,
      d_2 scopeProvider) {
    this.module = module;
    this.driverRepository2Provider = driverRepository2Provider;
    this.settingsProvider = settingsProvider;
    this.moshiProvider = moshiProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PusherConnector get() {
    // The expected order is DriverRepository2, AppConfig, Moshi, OrderAnalyticsTracker and z_2,
    // matching providePusherConnector.
    return providePusherConnector(module, (DriverRepository2) driverRepository2Provider.get(), (AppConfig) settingsProvider.get(), (Moshi) moshiProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get(), (z_2) scopeProvider.get());
  }

  public static NetModule_ProvidePusherConnectorFactory create(NetModule module,
      d_2 driverRepository2Provider,
      d_2 settingsProvider, d_2 moshiProvider,
      d_2 dataAnalyticsConnectorProvider,
      d_2 scopeProvider) {
    return new NetModule_ProvidePusherConnectorFactory(module, driverRepository2Provider, settingsProvider, moshiProvider, dataAnalyticsConnectorProvider, scopeProvider);
  }

  public static PusherConnector providePusherConnector(NetModule module,
      DriverRepository2 driverRepository2, AppConfig settings, Moshi moshi,
      OrderAnalyticsTracker dataAnalyticsConnectorProvider, z_2 scope) {
    PusherConnector pusherConnector = module.providePusherConnector(driverRepository2, settings, moshi, dataAnalyticsConnectorProvider, scope);
    D6_2.c(pusherConnector);
    return pusherConnector;
  }
}
