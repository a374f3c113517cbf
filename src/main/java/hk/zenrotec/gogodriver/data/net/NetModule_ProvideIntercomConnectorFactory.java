/*
 * Adapts NetModule.provideIntercomConnector to Dagger's Factory: three providers are kept with the
 * module, and each get() asks all three, casts their values and calls the static
 * provideIntercomConnector, which forwards to the module and rejects null. Nothing is cached, so
 * every get() runs the module method again.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import analytics.OrderAnalyticsTracker;
import analytics.IntercomMessenger;

import dagger.internal.Preconditions;

/**
 * Supplies an IntercomMessenger from a Context, a CoroutineScope scope and an OrderAnalyticsTracker.
 */
public final class NetModule_ProvideIntercomConnectorFactory implements Factory {
  private final NetModule module;

  private final Factory contextProvider;

  private final Factory scopeProvider;

  /**
   * Despite its name this provider must yield an OrderAnalyticsTracker, because get() casts to
   * that type.
   */
  private final Factory dataAnalyticsConnectorProvider;

  public NetModule_ProvideIntercomConnectorFactory(NetModule module,
      Factory contextProvider, Factory scopeProvider,
      Factory dataAnalyticsConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.dataAnalyticsConnectorProvider = dataAnalyticsConnectorProvider;
  }

  @Override
  public IntercomMessenger get() {
    return provideIntercomConnector(module, (Context) contextProvider.get(), (CoroutineScope) scopeProvider.get(), (OrderAnalyticsTracker) dataAnalyticsConnectorProvider.get());
  }

  public static NetModule_ProvideIntercomConnectorFactory create(NetModule module,
      Factory contextProvider, Factory scopeProvider,
      Factory dataAnalyticsConnectorProvider) {
    return new NetModule_ProvideIntercomConnectorFactory(module, contextProvider, scopeProvider, dataAnalyticsConnectorProvider);
  }

  /**
   * The parameter named dataAnalyticsConnectorProvider is the tracker itself, not a provider; it
   * is forwarded as the module's third argument.
   */
  public static IntercomMessenger provideIntercomConnector(NetModule module, Context context,
      CoroutineScope scope, OrderAnalyticsTracker dataAnalyticsConnectorProvider) {
    IntercomMessenger intercomConnector = module.provideIntercomConnector(context, scope, dataAnalyticsConnectorProvider);
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(intercomConnector);
    return intercomConnector;
  }
}
