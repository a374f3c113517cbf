/*
 * Supplies the SchedulerProvider from NetModule.provideSchedulerProvider, which takes no inputs;
 * other factories here cast provider values to this type. Each get() calls the module anew, and a
 * null result throws NullPointerException.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class NetModule_ProvideSchedulerProviderFactory implements Factory {
  private final NetModule module;

  public NetModule_ProvideSchedulerProviderFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static NetModule_ProvideSchedulerProviderFactory create(NetModule module) {
    return new NetModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(NetModule module) {
    SchedulerProvider schedulerProvider = module.provideSchedulerProvider();
    Preconditions.checkNotNullFromProvides(schedulerProvider);
    return schedulerProvider;
  }
}
