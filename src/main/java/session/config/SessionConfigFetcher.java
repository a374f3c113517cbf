/*
 * Suspend lambda that logs a failed remote config fetch at error level, appending the message it
 * receives. It never suspends, and it finishes with Unit unless the incoming result is a failure.
 */
package session.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionConfigFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public SessionConfigFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object errorMessage, Object continuation) {
        // The first argument must be a String, or this cast throws ClassCastException; a fresh
        // copy holds it for the body.
        return ((SessionConfigFetcher) (Object) create((String) errorMessage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SessionConfigFetcher sessionConfigFetcher = new SessionConfigFetcher(2, continuation);
        sessionConfigFetcher.L$0 = value;
        return (Continuation) sessionConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        String errorMessage = (String) this.L$0;
        // String concatenation logs a null message as the text "null".
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + errorMessage);
        return Unit.INSTANCE;
    }
}
