package errors;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Calls the operand, a one-argument Kotlin function (OrderListBuilder builds it with kind 3 and a
 * CourierBlacklistMatcher), on each element.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public FilterPredicate(Object operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.kind) {
            default:
                // A null result from invoke throws NullPointerException when unboxed to boolean.
                return (Boolean) ((Function1) this.operand).invoke(obj);
        }
    }
}
