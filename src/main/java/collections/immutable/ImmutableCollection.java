package collections.immutable;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares nothing itself; it only extends ImmutableSet with KMappedMarker.
 */
public interface ImmutableCollection
extends ImmutableSet,
Collection,
KMappedMarker {
}
