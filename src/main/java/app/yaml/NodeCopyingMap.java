/*
 * An identity-keyed map whose put stores a new Lk.a_2 built from the given Lk.d_2's a, b and c.
 */
package app.yaml;

import java.util.IdentityHashMap;

public final class NodeCopyingMap extends IdentityHashMap {
    @Override
    public final Object put(Object key, Object value) {
        // Every value must be an Lk.d_2, or the cast throws ClassCastException.
        Lk.d_2 node = (Lk.d_2) value;
        return (Lk.d_2) super.put(key, new Lk.a_2(node.a, node.b, node.c));
    }
}
