/*
 * Builds a DeliveryOrderRepository from six injected dependencies. The instance form holds one
 * Provider per constructor argument, and on each get call it asks every provider for its current
 * value, casts it to the expected type and hands the lot to newInstance. The static newInstance
 * lets callers that already hold the values build a repository directly. get keeps no reference to
 * what it builds, so each call yields a new repository.
 */
package hk.zenrotec.gogodriver.data.order.source;

import javax.inject.Provider;

import id.zelory.compressor.Compressor;

import android.content.Context;

import app.core3.PlaceholderMarker;

import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.net.ZenroTecDeliveryPlatformInterface;

public final class DeliveryOrderRepository_Factory implements Provider {
   private final Provider contextProvider;
   private final Provider webserviceProvider;
   private final Provider ioScopeProvider;
   private final Provider imageCompressorProvider;
   private final Provider testPatchProvider;
   private final Provider dbHelperProvider;

   /**
    * Providers are stored, not resolved, so nothing is looked up until get runs.
    */
   public DeliveryOrderRepository_Factory(Provider contextProvider, Provider webserviceProvider, Provider ioScopeProvider, Provider imageCompressorProvider, Provider testPatchProvider, Provider dbHelperProvider) {
      this.contextProvider = contextProvider;
      this.webserviceProvider = webserviceProvider;
      this.ioScopeProvider = ioScopeProvider;
      this.imageCompressorProvider = imageCompressorProvider;
      this.testPatchProvider = testPatchProvider;
      this.dbHelperProvider = dbHelperProvider;
   }

   public static DeliveryOrderRepository_Factory create(Provider contextProvider, Provider webserviceProvider, Provider ioScopeProvider, Provider imageCompressorProvider, Provider testPatchProvider, Provider dbHelperProvider) {
      return new DeliveryOrderRepository_Factory(contextProvider, webserviceProvider, ioScopeProvider, imageCompressorProvider, testPatchProvider, dbHelperProvider);
   }

   public static DeliveryOrderRepository newInstance(Context context, ZenroTecDeliveryPlatformInterface webservice, CoroutineScope ioScope, Compressor imageCompressor, PlaceholderMarker testPatch, DbHelper dbHelper) {
      return new DeliveryOrderRepository(context, webservice, ioScope, imageCompressor, testPatch, dbHelper);
   }

   @Override
   public DeliveryOrderRepository get() {
      // Java evaluates arguments left to right, so the providers are queried in the constructor's
      // order. A provider returning the wrong type fails here with ClassCastException.
      return newInstance((Context)this.contextProvider.get(), (ZenroTecDeliveryPlatformInterface)this.webserviceProvider.get(), (CoroutineScope)this.ioScopeProvider.get(), (Compressor)this.imageCompressorProvider.get(), (PlaceholderMarker)this.testPatchProvider.get(), (DbHelper)this.dbHelperProvider.get());
   }
}
