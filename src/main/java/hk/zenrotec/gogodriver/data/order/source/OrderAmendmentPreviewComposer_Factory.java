/*
 * Creates an OrderAmendmentPreviewComposer on each get call by resolving a LanguageManager from
 * the stored provider and passing it to the constructor through newInstance, so every get returns
 * a new composer.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import app.settings.LanguageManager;

public final class OrderAmendmentPreviewComposer_Factory implements Provider {
   private final Provider configManagerProvider;

   public OrderAmendmentPreviewComposer_Factory(Provider configManagerProvider) {
      this.configManagerProvider = configManagerProvider;
   }

   public static OrderAmendmentPreviewComposer_Factory create(Provider configManagerProvider) {
      return new OrderAmendmentPreviewComposer_Factory(configManagerProvider);
   }

   public static OrderAmendmentPreviewComposer newInstance(LanguageManager configManager) {
      return new OrderAmendmentPreviewComposer(configManager);
   }

   @Override
   public OrderAmendmentPreviewComposer get() {
      // A wrongly typed provider value fails at this cast.
      return newInstance((LanguageManager)this.configManagerProvider.get());
   }
}
