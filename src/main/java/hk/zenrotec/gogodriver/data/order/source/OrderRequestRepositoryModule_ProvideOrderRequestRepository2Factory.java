/*
 * Routes creation of an OrderRequestRepository2 through the module. get resolves seven dependency
 * providers, casts each value and passes them, with the stored module, to
 * provideOrderRequestRepository2. That method forwards them to the module method of the same name
 * and null-checks the result. The module instance is fixed at construction, but every dependency
 * is looked up again on each get, so any sharing or reuse depends on what the providers and the
 * module do.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import analytics.crash.CrashReporter;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

import dagger.internal.Preconditions;

import driver.pusher.PusherConnector;

public final class OrderRequestRepositoryModule_ProvideOrderRequestRepository2Factory implements Provider {
   /**
    * Held directly rather than through a Provider, so every get call uses this same module.
    */
   private final OrderRequestRepositoryModule module;
   private final Provider apiProvider;
   private final Provider orderAmendmentPreviewComposerProvider;
   private final Provider dbHelperProvider;
   private final Provider pusherProvider;
   private final Provider settingsProvider;
   private final Provider crashReporterProvider;
   private final Provider ioScopeProvider;

   public OrderRequestRepositoryModule_ProvideOrderRequestRepository2Factory(OrderRequestRepositoryModule module, Provider apiProvider, Provider orderAmendmentPreviewComposerProvider, Provider dbHelperProvider, Provider pusherProvider, Provider settingsProvider, Provider crashReporterProvider, Provider ioScopeProvider) {
      this.module = module;
      this.apiProvider = apiProvider;
      this.orderAmendmentPreviewComposerProvider = orderAmendmentPreviewComposerProvider;
      this.dbHelperProvider = dbHelperProvider;
      this.pusherProvider = pusherProvider;
      this.settingsProvider = settingsProvider;
      this.crashReporterProvider = crashReporterProvider;
      this.ioScopeProvider = ioScopeProvider;
   }

   public static OrderRequestRepositoryModule_ProvideOrderRequestRepository2Factory create(OrderRequestRepositoryModule module, Provider apiProvider, Provider orderAmendmentPreviewComposerProvider, Provider dbHelperProvider, Provider pusherProvider, Provider settingsProvider, Provider crashReporterProvider, Provider ioScopeProvider) {
      return new OrderRequestRepositoryModule_ProvideOrderRequestRepository2Factory(module, apiProvider, orderAmendmentPreviewComposerProvider, dbHelperProvider, pusherProvider, settingsProvider, crashReporterProvider, ioScopeProvider);
   }

   /**
    * Static form for callers that already hold the values; the argument order is the one the
    * module method expects.
    */
   public static OrderRequestRepository2 provideOrderRequestRepository2(OrderRequestRepositoryModule module, ZenroTecInterface2 api, OrderAmendmentPreviewComposer composer, DbHelper dbHelper, PusherConnector pusher, AppConfig settings, CrashReporter crashReporter, CoroutineScope ioScope) {
      OrderRequestRepository2 repository = module.provideOrderRequestRepository2(api, composer, dbHelper, pusher, settings, crashReporter, ioScope);
      // Throws NullPointerException here if the module returns null, before the repository reaches
      // any consumer.
      Preconditions.checkNotNullFromProvides(repository);
      return repository;
   }

   @Override
   public OrderRequestRepository2 get() {
      // Providers are queried left to right in field order, and an exception from any one of them
      // stops the build before the module is called.
      return provideOrderRequestRepository2(this.module, (ZenroTecInterface2)this.apiProvider.get(), (OrderAmendmentPreviewComposer)this.orderAmendmentPreviewComposerProvider.get(), (DbHelper)this.dbHelperProvider.get(), (PusherConnector)this.pusherProvider.get(), (AppConfig)this.settingsProvider.get(), (CrashReporter)this.crashReporterProvider.get(), (CoroutineScope)this.ioScopeProvider.get());
   }
}
