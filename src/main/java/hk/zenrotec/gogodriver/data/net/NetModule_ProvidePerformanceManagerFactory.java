/*
 * Wires NetModule.providePerformanceManager into Dagger: the module and three providers are
 * stored, and each get() pulls a Context, a CoroutineScope and a TraceAttributeUpdater, casts them
 * and passes them through the static providePerformanceManager, which forwards to the module and
 * rejects a null result. The TraceAttributeUpdater type is what
 * NetModule_ProvidePerformanceStrategyFactory supplies.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import performance.monitor.TraceAttributeUpdater;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

import performance.trace.PerformanceManager;

/**
 * Supplies a PerformanceManager from a Context, a CoroutineScope scope and a TraceAttributeUpdater.
 */
public final class NetModule_ProvidePerformanceManagerFactory implements Factory {
  private final NetModule module;

  private final Factory contextProvider;

  /**
   * Its value is cast to CoroutineScope and passed as the module's ioScope argument.
   */
  private final Factory ioScopeProvider;

  /**
   * Despite the name, the value must be a TraceAttributeUpdater.
   */
  private final Factory performanceStrategyProvider;

  public NetModule_ProvidePerformanceManagerFactory(NetModule module,
      Factory contextProvider, Factory ioScopeProvider,
      Factory performanceStrategyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.performanceStrategyProvider = performanceStrategyProvider;
  }

  @Override
  public PerformanceManager get() {
    return providePerformanceManager(module, (Context) contextProvider.get(), (CoroutineScope) ioScopeProvider.get(), (TraceAttributeUpdater) performanceStrategyProvider.get());
  }

  public static NetModule_ProvidePerformanceManagerFactory create(NetModule module,
      Factory contextProvider, Factory ioScopeProvider,
      Factory performanceStrategyProvider) {
    return new NetModule_ProvidePerformanceManagerFactory(module, contextProvider, ioScopeProvider, performanceStrategyProvider);
  }

  public static PerformanceManager providePerformanceManager(NetModule module, Context context,
      CoroutineScope ioScope, TraceAttributeUpdater performanceStrategy) {
    PerformanceManager performanceManager = module.providePerformanceManager(context, ioScope, performanceStrategy);
    // A null from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(performanceManager);
    return performanceManager;
  }
}
