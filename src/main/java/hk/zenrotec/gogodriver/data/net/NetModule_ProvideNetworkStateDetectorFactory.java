package hk.zenrotec.gogodriver.data.net;

import app.location.AnalyticsTracker;

import Qd.d_2;

import android.content.Context;

import app.binding2.D6_2;

import app.landing.NetworkStateDetector;

/**
 * Supplies a NetworkStateDetector from a Context, an AnalyticsTracker and a SchedulerProvider.
 */
public final class NetModule_ProvideNetworkStateDetectorFactory implements d_2 {
  private final NetModule module;

  private final d_2 contextProvider;

  private final d_2 locationUtilProvider;

  private final d_2 schedulerProvider;

  public NetModule_ProvideNetworkStateDetectorFactory(NetModule module,
      d_2 contextProvider, d_2 locationUtilProvider,
      d_2 schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkStateDetector get() {
    // The value from locationUtilProvider is cast to AnalyticsTracker. A provider of any other
    // type fails here, whatever its name suggests.
    return provideNetworkStateDetector(module, (Context) contextProvider.get(), (AnalyticsTracker) locationUtilProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static NetModule_ProvideNetworkStateDetectorFactory create(NetModule module,
      d_2 contextProvider, d_2 locationUtilProvider,
      d_2 schedulerProvider) {
    return new NetModule_ProvideNetworkStateDetectorFactory(module, contextProvider, locationUtilProvider, schedulerProvider);
  }

  public static NetworkStateDetector provideNetworkStateDetector(NetModule module,
      Context context, AnalyticsTracker locationUtil, SchedulerProvider schedulerProvider) {
    NetworkStateDetector networkStateDetector = module.provideNetworkStateDetector(context, locationUtil, schedulerProvider);
    D6_2.c(networkStateDetector);
    return networkStateDetector;
  }
}
