/*
 * Routes NetModule.provideZenroTecApi2 through Dagger: the module and three providers are stored,
 * and each get() takes one value from each provider, casts it and calls the static
 * provideZenroTecApi2, which forwards to the module and refuses null. No result is cached, so
 * every get() runs the module method again.
 */
package hk.zenrotec.gogodriver.data.net;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.settings.AppConfig;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies ZenroTecInterface2 from a Moshi, an OkHttpClient and AppConfig. Moshi and OkHttpClient are the types returned
 * by the Moshi and OkHttp factories here.
 */
public final class NetModule_ProvideZenroTecApi2Factory implements Factory {
  private final NetModule module;

  private final Factory moshiProvider;

  private final Factory okHttpClientProvider;

  /**
   * Its value is cast to AppConfig and passed as the module's third argument.
   */
  private final Factory settingsProvider;

  public NetModule_ProvideZenroTecApi2Factory(NetModule module, Factory moshiProvider,
      Factory okHttpClientProvider, Factory settingsProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ZenroTecInterface2 get() {
    return provideZenroTecApi2(module, (Moshi) moshiProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (AppConfig) settingsProvider.get());
  }

  public static NetModule_ProvideZenroTecApi2Factory create(NetModule module,
      Factory moshiProvider, Factory okHttpClientProvider,
      Factory settingsProvider) {
    return new NetModule_ProvideZenroTecApi2Factory(module, moshiProvider, okHttpClientProvider, settingsProvider);
  }

  public static ZenroTecInterface2 provideZenroTecApi2(NetModule module, Moshi moshi,
      OkHttpClient okHttpClient, AppConfig settings) {
    ZenroTecInterface2 api = module.provideZenroTecApi2(moshi, okHttpClient, settings);
    // A null API from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
