package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import performance.monitor.TraceAttributeUpdater;

import android.content.Context;

import fj.z_2;

import app.binding2.D6_2;

import metrics.PerformanceManager;

/**
 * Supplies a PerformanceManager from a Context, a z_2 scope and a TraceAttributeUpdater.
 */
public final class NetModule_ProvidePerformanceManagerFactory implements d_2 {
  private final NetModule module;

  private final d_2 contextProvider;

  private final d_2 ioScopeProvider;

  private final d_2 performanceStrategyProvider;

  public NetModule_ProvidePerformanceManagerFactory(NetModule module,
      d_2 contextProvider, d_2 ioScopeProvider,
      d_2 performanceStrategyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.performanceStrategyProvider = performanceStrategyProvider;
  }

  @Override
  public PerformanceManager get() {
    // The value from performanceStrategyProvider must be a TraceAttributeUpdater, the type
    // NetModule_ProvidePerformanceStrategyFactory returns.
    return providePerformanceManager(module, (Context) contextProvider.get(), (z_2) ioScopeProvider.get(), (TraceAttributeUpdater) performanceStrategyProvider.get());
  }

  public static NetModule_ProvidePerformanceManagerFactory create(NetModule module,
      d_2 contextProvider, d_2 ioScopeProvider,
      d_2 performanceStrategyProvider) {
    return new NetModule_ProvidePerformanceManagerFactory(module, contextProvider, ioScopeProvider, performanceStrategyProvider);
  }

  public static PerformanceManager providePerformanceManager(NetModule module, Context context,
      z_2 ioScope, TraceAttributeUpdater performanceStrategy) {
    PerformanceManager performanceManager = module.providePerformanceManager(context, ioScope, performanceStrategy);
    D6_2.c(performanceManager);
    return performanceManager;
  }
}
