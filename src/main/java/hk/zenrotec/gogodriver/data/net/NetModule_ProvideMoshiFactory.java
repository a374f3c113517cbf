package hk.zenrotec.gogodriver.data.net;

import Md.J_2;

import Qd.d_2;

import app.binding2.D6_2;

/**
 * Supplies the J_2 value that the API, OkHttp and Pusher factories here also take as input.
 */
public final class NetModule_ProvideMoshiFactory implements d_2 {
  private final NetModule module;

  public NetModule_ProvideMoshiFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public J_2 get() {
    return provideMoshi(module);
  }

  public static NetModule_ProvideMoshiFactory create(NetModule module) {
    return new NetModule_ProvideMoshiFactory(module);
  }

  public static J_2 provideMoshi(NetModule module) {
    J_2 moshi = module.provideMoshi();
    D6_2.c(moshi);
    return moshi;
  }
}
