package hk.zenrotec.gogodriver.data.net;

import Qd.d_2;

import performance.monitor.TraceAttributeUpdater;

import app.binding2.D6_2;

/**
 * Supplies the TraceAttributeUpdater that the PerformanceManager factory takes; the module is its
 * only input.
 */
public final class NetModule_ProvidePerformanceStrategyFactory implements d_2 {
  private final NetModule module;

  public NetModule_ProvidePerformanceStrategyFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public TraceAttributeUpdater get() {
    return providePerformanceStrategy(module);
  }

  public static NetModule_ProvidePerformanceStrategyFactory create(NetModule module) {
    return new NetModule_ProvidePerformanceStrategyFactory(module);
  }

  public static TraceAttributeUpdater providePerformanceStrategy(NetModule module) {
    TraceAttributeUpdater performanceStrategy = module.providePerformanceStrategy();
    D6_2.c(performanceStrategy);
    return performanceStrategy;
  }
}
