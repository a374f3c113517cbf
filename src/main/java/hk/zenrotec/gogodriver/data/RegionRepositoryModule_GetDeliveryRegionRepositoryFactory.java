/*
 * get() resolves the Context and Moshi providers on every call and passes them to the static
 * getDeliveryRegionRepository. That method asks the module for the repository and throws if the
 * module returns null. create is a static shortcut for the constructor.
 */
package hk.zenrotec.gogodriver.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

import android.content.Context;

import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepository;

import dagger.internal.Preconditions;

/**
 * Provider for DeliveryRegionsRepository, which RegionRepositoryModule builds from a Context and a
 * Moshi.
 */
public final class RegionRepositoryModule_GetDeliveryRegionRepositoryFactory implements Provider<DeliveryRegionsRepository> {
  private final RegionRepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public RegionRepositoryModule_GetDeliveryRegionRepositoryFactory(RegionRepositoryModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DeliveryRegionsRepository get() {
    // The module is called again on each get(), so reuse of one repository depends on how this
    // provider is scoped.
    return getDeliveryRegionRepository(module, contextProvider.get(), moshiProvider.get());
  }

  public static RegionRepositoryModule_GetDeliveryRegionRepositoryFactory create(
      RegionRepositoryModule module, Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new RegionRepositoryModule_GetDeliveryRegionRepositoryFactory(module, contextProvider, moshiProvider);
  }

  /**
   * Can be called without a factory instance when the context and Moshi are already at hand.
   */
  public static DeliveryRegionsRepository getDeliveryRegionRepository(RegionRepositoryModule instance,
      Context context, Moshi moshi) {
    DeliveryRegionsRepository deliveryRegionRepository = instance.getDeliveryRegionRepository(context, moshi);
    // A null repository from the module becomes a NullPointerException here, not a null return.
    Preconditions.checkNotNullFromProvides(deliveryRegionRepository);
    return deliveryRegionRepository;
  }
}
