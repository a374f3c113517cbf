/*
 * Produces a FilterOptionPersister2 by resolving AppConfig and a CoroutineScope from their
 * providers and passing both to the module's provideFilterOptionPersister. get resolves the
 * settings before the scope and repeats the whole lookup on every call. Whether the persister is
 * shared or new is decided inside the module.
 */
package hk.zenrotec.gogodriver.data.order.source;

import app.order.ui.FilterOptionPersister2;

import javax.inject.Provider;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;

public final class OrderRequestRepositoryModule_ProvideFilterOptionPersisterFactory implements Provider {
   private final OrderRequestRepositoryModule module;
   private final Provider settingsProvider;
   /**
    * The resolved scope is handed to the module unchanged, alongside the settings.
    */
   private final Provider ioScopeProvider;

   public OrderRequestRepositoryModule_ProvideFilterOptionPersisterFactory(OrderRequestRepositoryModule module, Provider settingsProvider, Provider ioScopeProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
      this.ioScopeProvider = ioScopeProvider;
   }

   public static OrderRequestRepositoryModule_ProvideFilterOptionPersisterFactory create(OrderRequestRepositoryModule module, Provider settingsProvider, Provider ioScopeProvider) {
      return new OrderRequestRepositoryModule_ProvideFilterOptionPersisterFactory(module, settingsProvider, ioScopeProvider);
   }

   public static FilterOptionPersister2 provideFilterOptionPersister(OrderRequestRepositoryModule module, AppConfig settings, CoroutineScope ioScope) {
      FilterOptionPersister2 persister = module.provideFilterOptionPersister(settings, ioScope);
      // A null from the module is rejected here with NullPointerException, rather than showing up
      // later wherever the persister is used.
      Preconditions.checkNotNullFromProvides(persister);
      return persister;
   }

   @Override
   public FilterOptionPersister2 get() {
      return provideFilterOptionPersister(this.module, (AppConfig)this.settingsProvider.get(), (CoroutineScope)this.ioScopeProvider.get());
   }
}
