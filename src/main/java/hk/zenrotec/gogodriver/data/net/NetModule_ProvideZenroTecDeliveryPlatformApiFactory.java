/*
 * Hands NetModule.provideZenroTecDeliveryPlatformApi to Dagger: the module and three providers are
 * kept, and each get() pulls a Moshi, an OkHttpClient and an AppConfig, casts them, and calls the
 * static provideZenroTecDeliveryPlatformApi, which forwards them to the module and rejects a null
 * result. Nothing is cached, so each get() asks the providers and the module again.
 */
package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.settings.AppConfig;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies ZenroTecDeliveryPlatformInterface. It takes the same three inputs, in the same order, as
 * NetModule_ProvideZenroTecApi2Factory.
 */
public final class NetModule_ProvideZenroTecDeliveryPlatformApiFactory implements Factory {
  private final NetModule module;

  private final Factory moshiProvider;

  private final Factory okHttpClientProvider;

  private final Factory settingsProvider;

  public NetModule_ProvideZenroTecDeliveryPlatformApiFactory(NetModule module,
      Factory moshiProvider, Factory okHttpClientProvider,
      Factory settingsProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ZenroTecDeliveryPlatformInterface get() {
    // Arguments are evaluated left to right; a provider yielding the wrong type throws
    // ClassCastException before the module is called.
    return provideZenroTecDeliveryPlatformApi(module, (Moshi) moshiProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (AppConfig) settingsProvider.get());
  }

  public static NetModule_ProvideZenroTecDeliveryPlatformApiFactory create(NetModule module,
      Factory moshiProvider, Factory okHttpClientProvider,
      Factory settingsProvider) {
    return new NetModule_ProvideZenroTecDeliveryPlatformApiFactory(module, moshiProvider, okHttpClientProvider, settingsProvider);
  }

  public static ZenroTecDeliveryPlatformInterface provideZenroTecDeliveryPlatformApi(NetModule module,
      Moshi moshi, OkHttpClient okHttpClient, AppConfig settings) {
    ZenroTecDeliveryPlatformInterface api = module.provideZenroTecDeliveryPlatformApi(moshi, okHttpClient, settings);
    // A null from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
