package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import Qd.d_2;

import app.settings.AppConfig;

import app.binding2.D6_2;

import zj.I_2;

/**
 * Supplies ZenroTecDeliveryPlatformInterface. It takes the same three inputs, in the same order, as
 * NetModule_ProvideZenroTecApi2Factory.
 */
public final class NetModule_ProvideZenroTecDeliveryPlatformApiFactory implements d_2 {
  private final NetModule module;

  private final d_2 moshiProvider;

  private final d_2 okHttpClientProvider;

  private final d_2 settingsProvider;

  public NetModule_ProvideZenroTecDeliveryPlatformApiFactory(NetModule module,
      d_2 moshiProvider, d_2 okHttpClientProvider,
      d_2 settingsProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ZenroTecDeliveryPlatformInterface get() {
    // All three providers share one type, so a swapped constructor argument compiles but fails one
    // of these casts at runtime.
    return provideZenroTecDeliveryPlatformApi(module, (Moshi) moshiProvider.get(), (I_2) okHttpClientProvider.get(), (AppConfig) settingsProvider.get());
  }

  public static NetModule_ProvideZenroTecDeliveryPlatformApiFactory create(NetModule module,
      d_2 moshiProvider, d_2 okHttpClientProvider,
      d_2 settingsProvider) {
    return new NetModule_ProvideZenroTecDeliveryPlatformApiFactory(module, moshiProvider, okHttpClientProvider, settingsProvider);
  }

  public static ZenroTecDeliveryPlatformInterface provideZenroTecDeliveryPlatformApi(NetModule module,
      Moshi moshi, I_2 okHttpClient, AppConfig settings) {
    ZenroTecDeliveryPlatformInterface api = module.provideZenroTecDeliveryPlatformApi(moshi, okHttpClient, settings);
    D6_2.c(api);
    return api;
  }
}
