/*
 * List type whose update methods, such as addAt, removeAt and setAt, each return an ImmutableList,
 * and whose builder hands out a ListBuilder.
 */
package collections.immutable;

import androidx.fragment.app.p_2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

import persistent.ListBuilder;

public interface ImmutableList
extends List,
Collection,
KMappedMarker {
    public ImmutableList addAt(int index, Object element);

    public ImmutableList addElement(Object element);

    public ImmutableList addAllElements(Collection elements);

    public ListBuilder builder();

    public ImmutableList withoutFragment(p_2 predicate);

    public ImmutableList removeAt(int index);

    public ImmutableList setAt(int index, Object element);
}
