package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import app.binding2.D6_2;

import performance.monitor.PerformanceMonitor;

/**
 * Supplies the PerformanceMonitor that NetModule.provideFirebasePerformanceTraceConnector builds
 * from the scheduler value.
 */
public final class NetModule_ProvideFirebasePerformanceTraceConnectorFactory implements d_2 {
  private final NetModule module;

  private final d_2 schedulerProvider;

  public NetModule_ProvideFirebasePerformanceTraceConnectorFactory(NetModule module,
      d_2 schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PerformanceMonitor get() {
    // The provider must yield a SchedulerProvider; any other type fails this cast with a
    // ClassCastException.
    return provideFirebasePerformanceTraceConnector(module, (SchedulerProvider) schedulerProvider.get());
  }

  public static NetModule_ProvideFirebasePerformanceTraceConnectorFactory create(NetModule module,
      d_2 schedulerProvider) {
    return new NetModule_ProvideFirebasePerformanceTraceConnectorFactory(module, schedulerProvider);
  }

  public static PerformanceMonitor provideFirebasePerformanceTraceConnector(NetModule module,
      SchedulerProvider schedulerProvider) {
    PerformanceMonitor traceConnector = module.provideFirebasePerformanceTraceConnector(schedulerProvider);
    D6_2.c(traceConnector);
    return traceConnector;
  }
}
