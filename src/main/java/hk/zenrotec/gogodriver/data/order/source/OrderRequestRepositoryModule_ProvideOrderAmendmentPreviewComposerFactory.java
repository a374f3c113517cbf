/*
 * Obtains an OrderAmendmentPreviewComposer through the module's provider method and gives it a
 * LanguageManager resolved fresh on each get call. It serves the same type as the
 * constructor-based composer factory, but the module decides how the composer is built.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import app.settings.LanguageManager;

import dagger.internal.Preconditions;

public final class OrderRequestRepositoryModule_ProvideOrderAmendmentPreviewComposerFactory implements Provider {
   private final OrderRequestRepositoryModule module;
   private final Provider configManagerProvider;

   public OrderRequestRepositoryModule_ProvideOrderAmendmentPreviewComposerFactory(OrderRequestRepositoryModule module, Provider configManagerProvider) {
      this.module = module;
      this.configManagerProvider = configManagerProvider;
   }

   public static OrderRequestRepositoryModule_ProvideOrderAmendmentPreviewComposerFactory create(OrderRequestRepositoryModule module, Provider configManagerProvider) {
      return new OrderRequestRepositoryModule_ProvideOrderAmendmentPreviewComposerFactory(module, configManagerProvider);
   }

   public static OrderAmendmentPreviewComposer provideOrderAmendmentPreviewComposer(OrderRequestRepositoryModule module, LanguageManager configManager) {
      OrderAmendmentPreviewComposer composer = module.provideOrderAmendmentPreviewComposer(configManager);
      // Throws NullPointerException if the module's provider method returns null, so get yields
      // only non-null composers.
      Preconditions.checkNotNullFromProvides(composer);
      return composer;
   }

   @Override
   public OrderAmendmentPreviewComposer get() {
      // The cast fails with ClassCastException if the bound provider yields something other than a
      // LanguageManager.
      return provideOrderAmendmentPreviewComposer(this.module, (LanguageManager)this.configManagerProvider.get());
   }
}
