package collections.immutable;

import java.util.Collection;

import markers.MappedMarker;

/**
 * Declares nothing itself; it only extends ImmutableSet with MappedMarker.
 */
public interface ImmutableCollection
extends ImmutableSet,
Collection,
MappedMarker {
}
