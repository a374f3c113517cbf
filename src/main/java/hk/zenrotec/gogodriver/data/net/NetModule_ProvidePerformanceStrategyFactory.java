/*
 * Supplies the TraceAttributeUpdater that NetModule.providePerformanceStrategy returns, with no
 * inputs; each get() calls the module again through the static method, which throws
 * NullPointerException on null. NetModule_ProvidePerformanceManagerFactory takes a value of this
 * type.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import performance.monitor.TraceAttributeUpdater;

import dagger.internal.Preconditions;

public final class NetModule_ProvidePerformanceStrategyFactory implements Factory {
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
    Preconditions.checkNotNullFromProvides(performanceStrategy);
    return performanceStrategy;
  }
}
