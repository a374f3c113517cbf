package hk.zenrotec.gogodriver.data.net;

import Wk.Q_2;
import Wk.d_2;
import Wk.e_2;
import Wk.f_2;

import Xk.h_2;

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
public class RxErrorHandlingCallAdapterFactory extends e_2 {
    /**
     * Every adapter this factory returns wraps one obtained from this instance.
     */
    private final h_2 original;

    /**
     * Private, so instances are made only through create().
     */
    private RxErrorHandlingCallAdapterFactory() {
        original = new h_2();
    }

    public static e_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    public f_2 get(Type type, Annotation[] annotations, Q_2 retrofit) {
        // Each lookup wraps a fresh adapter; response type and call handling come from the wrapped
        // one.
        return new RxCallAdapterWrapper(original.get(type, annotations, retrofit));
    }

    public static class RxCallAdapterWrapper implements f_2 {
        private final f_2 wrapped;

        public RxCallAdapterWrapper(f_2 wrapped) {
            this.wrapped = wrapped;
        }

        public static CompletableSource errorToCompletable(Throwable throwable) {
            return Completable.error(throwable);
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(d_2 call) {
            // Only Completable, Single, Observable and Maybe results are handled. Any other
            // result, including null, reaches the throw below.
            Object result = wrapped.adapt(call);

            // The Completable branch uses CompletableErrorFunction; it resumes with the same
            // throwable, as the inline functions below do.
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
            // Any other declared return type fails when the call is adapted, not when it runs.
            throw new RuntimeException("Observable Type not supported");
        }
    }
}
