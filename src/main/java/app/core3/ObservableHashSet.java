/*
 * HashSet that calls optional callbacks around changes: onAdd before each add, onRemove before
 * each remove, and onEmpty after clear or after a remove that leaves the set empty. Any callback
 * left null is skipped.
 */
package app.core3;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObservableHashSet extends HashSet {
    public Function1 onAdd;
    public Function1 onRemove;
    public Function0 onEmpty;

    @Override
    public final boolean add(Object obj) {
        // onAdd fires even when obj is already present and super.add returns false.
        Function1 function1 = this.onAdd;
        if (function1 != null) {
            function1.invoke(obj);
        }
        return super.add(obj);
    }

    @Override
    public final void clear() {
        super.clear();
        Function0 function0 = this.onEmpty;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        // onRemove fires even when obj is absent. onEmpty then still fires if the set is empty,
        // including when it was already empty before the call.
        Function1 function1 = this.onRemove;
        if (function1 != null) {
            function1.invoke(obj);
        }
        boolean remove = super.remove(obj);
        if (isEmpty()) {
            Function0 function0 = this.onEmpty;
            if (function0 != null) {
                function0.invoke();
            }
        }
        return remove;
    }
}
