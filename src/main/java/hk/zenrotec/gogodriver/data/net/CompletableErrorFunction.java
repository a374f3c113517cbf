/*
 * Turns a throwable into a failed Completable for the Completable branch of
 * RxCallAdapterWrapper.adapt.
 */
package hk.zenrotec.gogodriver.data.net;

import io.reactivex.functions.Function;

public final class CompletableErrorFunction implements Function {
   @Override
   public final Object apply(Object throwable) {
      return RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper.errorToCompletable((Throwable) throwable);
   }
}
