package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import Qd.d_2;

import app.settings.AppConfig;

import app.binding2.D6_2;

import zj.I_2;

/**
 * Supplies ZenroTecInterface2 from a Moshi, an I_2 and AppConfig. Moshi and I_2 are the types returned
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
    return provideZenroTecApi2(module, (Moshi) moshiProvider.get(), (I_2) okHttpClientProvider.get(), (AppConfig) settingsProvider.get());
  }

  public static NetModule_ProvideZenroTecApi2Factory create(NetModule module,
      d_2 moshiProvider, d_2 okHttpClientProvider,
      d_2 settingsProvider) {
    return new NetModule_ProvideZenroTecApi2Factory(module, moshiProvider, okHttpClientProvider, settingsProvider);
  }

  public static ZenroTecInterface2 provideZenroTecApi2(NetModule module, Moshi moshi,
      I_2 okHttpClient, AppConfig settings) {
    ZenroTecInterface2 api = module.provideZenroTecApi2(moshi, okHttpClient, settings);
    D6_2.c(api);
    return api;
  }
}
