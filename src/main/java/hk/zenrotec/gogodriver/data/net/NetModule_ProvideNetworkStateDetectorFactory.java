/*
 * Connects NetModule.provideNetworkStateDetector to Dagger: the module and three providers are
 * stored once, and each get() pulls a Context, a LocationUtil and a SchedulerProvider, then calls
 * the static provideNetworkStateDetector, which delegates to the module and turns a null result
 * into an exception. Every get() repeats the whole path, so the module method runs on each call.
 */
package hk.zenrotec.gogodriver.data.net;

import app.location.LocationUtil;

import dagger.internal.Factory;

import android.content.Context;

import dagger.internal.Preconditions;

import app.landing.NetworkStateDetector;

/**
 * Supplies a NetworkStateDetector from a Context, an LocationUtil and a SchedulerProvider.
 */
public final class NetModule_ProvideNetworkStateDetectorFactory implements Factory {
  private final NetModule module;

  private final Factory contextProvider;

  private final Factory locationUtilProvider;

  /**
   * Expected to supply the SchedulerProvider type made by
   * NetModule_ProvideSchedulerProviderFactory.
   */
  private final Factory schedulerProvider;

  public NetModule_ProvideNetworkStateDetectorFactory(NetModule module,
      Factory contextProvider, Factory locationUtilProvider,
      Factory schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.locationUtilProvider = locationUtilProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NetworkStateDetector get() {
    // The value from locationUtilProvider is cast to LocationUtil. A provider of any other
    // type fails here, whatever its name suggests.
    return provideNetworkStateDetector(module, (Context) contextProvider.get(), (LocationUtil) locationUtilProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static NetModule_ProvideNetworkStateDetectorFactory create(NetModule module,
      Factory contextProvider, Factory locationUtilProvider,
      Factory schedulerProvider) {
    return new NetModule_ProvideNetworkStateDetectorFactory(module, contextProvider, locationUtilProvider, schedulerProvider);
  }

  public static NetworkStateDetector provideNetworkStateDetector(NetModule module,
      Context context, LocationUtil locationUtil, SchedulerProvider schedulerProvider) {
    NetworkStateDetector networkStateDetector = module.provideNetworkStateDetector(context, locationUtil, schedulerProvider);
    // Throws NullPointerException when the module returns null, so callers need no null check.
    Preconditions.checkNotNullFromProvides(networkStateDetector);
    return networkStateDetector;
  }
}
