/*
 * Supplies a com.pusher.client.Pusher by reading AppConfig from its provider on each get call and
 * delegating construction to the module's getPusher method. The module instance is fixed at
 * construction, while settings are looked up fresh every time.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import app.settings.AppConfig;

import com.pusher.client.Pusher;

import dagger.internal.Preconditions;

public final class OrderRequestRepositoryModule_GetPusherFactory implements Provider {
   private final OrderRequestRepositoryModule module;
   private final Provider settingsProvider;

   public OrderRequestRepositoryModule_GetPusherFactory(OrderRequestRepositoryModule module, Provider settingsProvider) {
      this.module = module;
      this.settingsProvider = settingsProvider;
   }

   public static OrderRequestRepositoryModule_GetPusherFactory create(OrderRequestRepositoryModule module, Provider settingsProvider) {
      return new OrderRequestRepositoryModule_GetPusherFactory(module, settingsProvider);
   }

   public static Pusher getPusher(OrderRequestRepositoryModule module, AppConfig settings) {
      // Which Pusher is built from the settings is left to the module. The result passes
      // through checkProvidesReturn before it is returned.
      Pusher pusher = module.getPusher(settings);
      // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null,
      // so callers never receive a null Pusher.
      Preconditions.checkNotNullFromProvides(pusher);
      return pusher;
   }

   @Override
   public Pusher get() {
      return getPusher(this.module, (AppConfig)this.settingsProvider.get());
   }
}
