package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Supplies the Moshi value that the API, OkHttp and Pusher factories here also take as input.
 */
public final class NetModule_ProvideMoshiFactory implements Factory {
  private final NetModule module;

  public NetModule_ProvideMoshiFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static NetModule_ProvideMoshiFactory create(NetModule module) {
    return new NetModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideMoshi(NetModule module) {
    Moshi moshi = module.provideMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }
}
