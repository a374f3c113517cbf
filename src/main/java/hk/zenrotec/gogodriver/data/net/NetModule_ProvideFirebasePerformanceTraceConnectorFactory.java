/*
 * Supplies the PerformanceMonitor that NetModule.provideFirebasePerformanceTraceConnector builds
 * from a SchedulerProvider; get() fetches that scheduler provider anew on every call and routes
 * through the static method, which refuses a null result.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import performance.monitor.PerformanceMonitor;

public final class NetModule_ProvideFirebasePerformanceTraceConnectorFactory implements Factory {
  private final NetModule module;

  private final Factory schedulerProvider;

  public NetModule_ProvideFirebasePerformanceTraceConnectorFactory(NetModule module,
      Factory schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PerformanceMonitor get() {
    // The provider's value must be a SchedulerProvider, the type
    // NetModule_ProvideSchedulerProviderFactory returns; anything else throws ClassCastException.
    return provideFirebasePerformanceTraceConnector(module, (SchedulerProvider) schedulerProvider.get());
  }

  public static NetModule_ProvideFirebasePerformanceTraceConnectorFactory create(NetModule module,
      Factory schedulerProvider) {
    return new NetModule_ProvideFirebasePerformanceTraceConnectorFactory(module, schedulerProvider);
  }

  public static PerformanceMonitor provideFirebasePerformanceTraceConnector(NetModule module,
      SchedulerProvider schedulerProvider) {
    PerformanceMonitor traceConnector = module.provideFirebasePerformanceTraceConnector(schedulerProvider);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(traceConnector);
    return traceConnector;
  }
}
