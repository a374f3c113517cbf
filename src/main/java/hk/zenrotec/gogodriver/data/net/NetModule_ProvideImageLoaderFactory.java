/*
 * Supplies the TextLoaderKt value from NetModule.provideImageLoader, which needs no inputs; get()
 * calls the module each time, and the static method throws NullPointerException instead of passing
 * on a null.
 */
package hk.zenrotec.gogodriver.data.net;

import dagger.internal.Factory;

import app.util4.TextLoaderKt;

import dagger.internal.Preconditions;

public final class NetModule_ProvideImageLoaderFactory implements Factory {
  private final NetModule module;

  public NetModule_ProvideImageLoaderFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public TextLoaderKt get() {
    return provideImageLoader(module);
  }

  public static NetModule_ProvideImageLoaderFactory create(NetModule module) {
    return new NetModule_ProvideImageLoaderFactory(module);
  }

  public static TextLoaderKt provideImageLoader(NetModule module) {
    TextLoaderKt imageLoader = module.provideImageLoader();
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
