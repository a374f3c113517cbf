/*
 * Shows count elements of a BackingList, starting at fromIndex, without copying them. get shifts
 * each index by fromIndex, and the range passes through checkRangeBounds when the view is built.
 */
package collections.immutable;

import app.binding2.PreferenceUtils;

import java.util.List;

import kotlin.collections.g_2;

import persistent.BackingList;

public final class ImmutableSubList
extends g_2 {
    public final BackingList backing;
    public final int fromIndex;
    public final int count;

    public ImmutableSubList(BackingList source, int fromIndex, int toIndex) {
        super(0);
        this.backing = source;
        this.fromIndex = fromIndex;
        PreferenceUtils.checkRangeBounds(fromIndex, toIndex, source.size());
        this.count = toIndex - fromIndex;
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        PreferenceUtils.checkElementIndex(index, this.count);
        return this.backing.get(this.fromIndex + index);
    }

    @Override
    public final List subList(int from, int to) {
        PreferenceUtils.checkRangeBounds(from, to, this.count);
        // Offsets are added to fromIndex so the new view reads the backing list directly. A view
        // starting at 2 with subList(1, 3) becomes a view from backing index 3 up to 5, with count
        // 2.
        return new ImmutableSubList(this.backing, from + this.fromIndex, this.fromIndex + to);
    }
}
