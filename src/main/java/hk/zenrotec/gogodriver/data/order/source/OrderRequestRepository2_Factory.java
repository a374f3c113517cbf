/*
 * Constructs an OrderRequestRepository2 from seven dependencies: an API interface, an amendment
 * preview composer, the database helper, a pusher connector, app settings, a crash reporter and an
 * I/O coroutine scope. The factory stores one Provider for each and resolves none of them until
 * get, which queries all seven in order, casts each result and passes them to newInstance. Unlike
 * the module-backed factory for the same type, this one calls the repository constructor directly
 * and applies no null check to the result.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import analytics.crash.CrashReporter;

import app.settings.AppConfig;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

import driver.pusher.PusherConnector;

public final class OrderRequestRepository2_Factory implements Provider {
   private final Provider apiProvider;
   private final Provider orderAmendmentPreviewComposerProvider;
   private final Provider dbHelperProvider;
   private final Provider pusherProvider;
   private final Provider settingsProvider;
   private final Provider crashReporterProvider;
   /**
    * The scope provider is read last, and the repository receives whatever scope it yields at the
    * moment get runs.
    */
   private final Provider ioScopeProvider;

   public OrderRequestRepository2_Factory(Provider apiProvider, Provider orderAmendmentPreviewComposerProvider, Provider dbHelperProvider, Provider pusherProvider, Provider settingsProvider, Provider crashReporterProvider, Provider ioScopeProvider) {
      this.apiProvider = apiProvider;
      this.orderAmendmentPreviewComposerProvider = orderAmendmentPreviewComposerProvider;
      this.dbHelperProvider = dbHelperProvider;
      this.pusherProvider = pusherProvider;
      this.settingsProvider = settingsProvider;
      this.crashReporterProvider = crashReporterProvider;
      this.ioScopeProvider = ioScopeProvider;
   }

   public static OrderRequestRepository2_Factory create(Provider apiProvider, Provider orderAmendmentPreviewComposerProvider, Provider dbHelperProvider, Provider pusherProvider, Provider settingsProvider, Provider crashReporterProvider, Provider ioScopeProvider) {
      return new OrderRequestRepository2_Factory(apiProvider, orderAmendmentPreviewComposerProvider, dbHelperProvider, pusherProvider, settingsProvider, crashReporterProvider, ioScopeProvider);
   }

   /**
    * This static entry point skips the providers entirely. Its argument order must match the
    * repository constructor, because every dependency is a plain positional parameter.
    */
   public static OrderRequestRepository2 newInstance(ZenroTecInterface2 api, OrderAmendmentPreviewComposer composer, DbHelper dbHelper, PusherConnector pusher, AppConfig settings, CrashReporter crashReporter, CoroutineScope ioScope) {
      return new OrderRequestRepository2(api, composer, dbHelper, pusher, settings, crashReporter, ioScope);
   }

   @Override
   public OrderRequestRepository2 get() {
      return newInstance((ZenroTecInterface2)this.apiProvider.get(), (OrderAmendmentPreviewComposer)this.orderAmendmentPreviewComposerProvider.get(), (DbHelper)this.dbHelperProvider.get(), (PusherConnector)this.pusherProvider.get(), (AppConfig)this.settingsProvider.get(), (CrashReporter)this.crashReporterProvider.get(), (CoroutineScope)this.ioScopeProvider.get());
   }
}
