/*
 * Plugs into Retrofit as a CallAdapter.Factory that delegates to an RxJava2CallAdapterFactory.
 * get() asks the delegate for an adapter and wraps any it returns in RxCallAdapterWrapper. When
 * Retrofit later adapts a call, the wrapper lets the delegate build the reactive value and then
 * attaches an error handler chosen by its runtime type: CompletableErrorFunction for Completable,
 * inline functions for the other three.
 */
package hk.zenrotec.gogodriver.data.net;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A call adapter factory that wraps the adapters of another factory. Every reactive type returned by a
 * wrapped adapter resumes its errors with an error source carrying the same throwable.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Built by RxJava2CallAdapterFactory.create(), the variant with no default scheduler; every
     * adapter this factory returns wraps one from it.
     */
    private final RxJava2CallAdapterFactory original;

    /**
     * Private, so create() is the only way to get an instance.
     */
    private RxErrorHandlingCallAdapterFactory() {
        original = RxJava2CallAdapterFactory.create();
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each lookup the wrapped factory can serve wraps a fresh adapter; response type and call
        // handling come from the wrapped one. Otherwise null lets later factories be tried.
        CallAdapter<?, ?> adapter = original.get(type, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new RxCallAdapterWrapper(adapter);
    }

    public static class RxCallAdapterWrapper implements CallAdapter {
        private final CallAdapter wrapped;

        public RxCallAdapterWrapper(CallAdapter wrapped) {
            this.wrapped = wrapped;
        }

        /**
         * Used by CompletableErrorFunction; it builds a Completable that fails at once with the
         * given throwable.
         */
        public static CompletableSource errorToCompletable(Throwable throwable) {
            return Completable.error(throwable);
        }

        @Override
        public Type responseType() {
            // Passing the delegate's response type through keeps Retrofit's body conversion as the
            // unwrapped adapter would have it.
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call call) {
            // The checks run in the order Completable, Single, Observable, Maybe; each branch
            // returns a new stream that, on error, switches to an error source with the same
            // throwable, so subscribers still see the original error.
            Object result = wrapped.adapt(call);

            if (result instanceof Completable) {
                Completable value = ((Completable) result);
                return value
                    .onErrorResumeNext(new CompletableErrorFunction());
            } else if(result instanceof Single) {
                Single value = ((Single) result);
                return value
                    .onErrorResumeNext(new Function<Throwable, SingleSource>() {
                        @Override
                        public SingleSource apply(Throwable throwable) {
                            return Single.error(throwable);
                        }
                    });
            } else if (result instanceof Observable) {
                Observable value = ((Observable) result);
                return value
                    .onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                        @Override
                        public ObservableSource apply(Throwable throwable) {
                            return Observable.error(throwable);
                        }
                    });
            } else if (result instanceof Maybe) {
                Maybe value = ((Maybe) result);
                return  value
                    .onErrorResumeNext(new Function<Throwable, MaybeSource>() {
                        @Override
                        public MaybeSource apply(Throwable throwable) {
                            return Maybe.error(throwable);
                        }
                    });
            }
            // Any other value from the delegate lands here; Retrofit calls adapt on each
            // invocation of a service method, so the exception surfaces then rather than at
            // adapter lookup.
            throw new RuntimeException("Observable Type not supported");
        }
    }
}
