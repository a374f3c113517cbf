package app.order.ui;

import hk.zenrotec.gogodriver.order.FilterActivity;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one action, and caseIndex picks how invoke() runs it. Indices given at construction must
 * match the cases here.
 */
public final class LambdaDispatcher implements Function0 {
    public final Function0 action;
    public final int caseIndex;

    public LambdaDispatcher(int i, Function0 function0) {
        this.caseIndex = i;
        this.action = function0;
    }

    public final Object invoke() {
        int i = this.caseIndex;
        Function0 function0 = this.action;
        switch (i) {
            case 0:
                int defaultState = FilterActivity.$stable;
                // Runs the action and returns Unit, dropping its result.
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 accept a null action and then do nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Cases 5 to 13 are the OA roster screens' and the chat's callbacks: each runs the
            // callback it was given and returns Unit.
            case 5:
                function0.invoke();
                return Unit.INSTANCE;
            case 6:
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                function0.invoke();
                return Unit.INSTANCE;
            case 8:
                function0.invoke();
                return Unit.INSTANCE;
            case 9:
                function0.invoke();
                return Unit.INSTANCE;
            case 10:
                function0.invoke();
                return Unit.INSTANCE;
            case 11:
                function0.invoke();
                return Unit.INSTANCE;
            case 12:
                function0.invoke();
                return Unit.INSTANCE;
            case 13:
                function0.invoke();
                return Unit.INSTANCE;
            default:
                // Any other index treats the action as a list supplier. The
                // cast throws ClassCastException if it returns anything else.
                try {
                    return (List) function0.invoke();
                } catch (Exception e) {
                    // invoke() declares no checked exceptions, so SSLPeerUnverifiedException is caught through Exception
                    if (e instanceof SSLPeerUnverifiedException) {
                        // A peer verification failure gives an empty list. Every other exception
                        // propagates.
                        return EmptyList.INSTANCE;
                    }
                    throw e;
                }
        }
    }
}
