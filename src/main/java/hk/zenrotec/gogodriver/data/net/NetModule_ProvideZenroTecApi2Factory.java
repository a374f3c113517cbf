package hk.zenrotec.gogodriver.data.net;

import Md.J_2;

import Qd.d_2;

import app.settings.AppConfig;

import app.binding2.D6_2;

import zj.I_2;

/**
 * Supplies ZenroTecInterface2 from a J_2, an I_2 and AppConfig. J_2 and I_2 are the types returned
 * by the Moshi and OkHttp factories here.
 */
public final class NetModule_ProvideZenroTecApi2Factory implements d_2 {
  private final NetModule module;

  private final d_2 moshiProvider;

  private final d_2 okHttpClientProvider;

  private final d_2 settingsProvider;

  public NetModule_ProvideZenroTecApi2Factory(NetModule module, d_2 moshiProvider,
      d_2 okHttpClientProvider, d_2 settingsProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ZenroTecInterface2 get() {
    // All three providers share one type, so a swapped constructor argument compiles but fails one
    // of these casts.
    return provideZenroTecApi2(module, (J_2) moshiProvider.get(), (I_2) okHttpClientProvider.get(), (AppConfig) settingsProvider.get());
  }

  public static NetModule_ProvideZenroTecApi2Factory create(NetModule module,
      d_2 moshiProvider, d_2 okHttpClientProvider,
      d_2 settingsProvider) {
    return new NetModule_ProvideZenroTecApi2Factory(module, moshiProvider, okHttpClientProvider, settingsProvider);
  }

  public static ZenroTecInterface2 provideZenroTecApi2(NetModule module, J_2 moshi,
      I_2 okHttpClient, AppConfig settings) {
    ZenroTecInterface2 api = module.provideZenroTecApi2(moshi, okHttpClient, settings);
    D6_2.c(api);
    return api;
  }
}
