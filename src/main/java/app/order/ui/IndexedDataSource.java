/*
 * An immutable pair of a TracedFragment and an int index, both fixed at construction.
 */
package app.order.ui;

import app.core3.TracedFragment;

public final class IndexedDataSource {
    public final TracedFragment dataSource;
    public final int index;

    public IndexedDataSource(TracedFragment tracedFragment, int index) {
        this.index = index;
        this.dataSource = tracedFragment;
    }
}
