package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import android.content.Context;

import fj.z_2;

import analytics.OrderAnalyticsTracker;
import analytics.OrderCache;

import app.binding2.D6_2;

/**
 * Supplies an OrderCache from a Context, a z_2 scope and an OrderAnalyticsTracker.
 */
public final class NetModule_ProvideIntercomConnectorFactory implements d_2 {
  private final NetModule module;

  private final d_2 contextProvider;

  private final d_2 scopeProvider;

  private final d_2 dataAnalyticsConnectorProvider;

  public NetModule_ProvideIntercomConnectorFactory(NetModule module,
      d_2 contextProvider, d_2 scopeProvider,
      d_2 dataAnalyticsConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
  }

  @Override
  public OrderCache get() {
    // Casts follow field order. The value from dataAnalyticsConnectorProvider must be an
    // OrderAnalyticsTracker, or the cast throws.
    return provideIntercomConnector(module, (Context) contextProvider.get(), (z_2) scopeProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get());
  }

  public static NetModule_ProvideIntercomConnectorFactory create(NetModule module,
      d_2 contextProvider, d_2 scopeProvider,
      d_2 dataAnalyticsConnectorProvider) {
    return new NetModule_ProvideIntercomConnectorFactory(module, contextProvider, scopeProvider, dataAnalyticsConnectorProvider);
  }

  /**
   * Despite its name, the last parameter holds the tracker value itself, not a provider.
   */
  public static OrderCache provideIntercomConnector(NetModule module, Context context,
      z_2 scope, OrderAnalyticsTracker dataAnalyticsConnectorProvider) {
    OrderCache intercomConnector = module.provideIntercomConnector(context, scope, dataAnalyticsConnectorProvider);
    D6_2.c(intercomConnector);
    return intercomConnector;
  }
}
