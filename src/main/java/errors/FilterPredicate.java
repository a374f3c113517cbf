package errors;

import java.util.function.Predicate;

import app.delivery.orders.AppComponent;

import text.TextMatcher;

import tuples.KeyValue;

/**
 * Kinds 0 to 2 test the String operand against a KeyValue key; any other kind calls the operand as
 * an AppComponent.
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
            case 0:
                return TextMatcher.matches((String) this.operand, (CharSequence) ((KeyValue) obj).key);
            case 1:
                return TextMatcher.matches((String) this.operand, (CharSequence) ((KeyValue) obj).key);
            case 2:
                return TextMatcher.matches((String) this.operand, (CharSequence) ((KeyValue) obj).key);
            default:
                // A null result from invoke throws NullPointerException when unboxed to boolean.
                return (Boolean) ((AppComponent) this.operand).invoke(obj);
        }
    }
}
