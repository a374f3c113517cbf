package collections.immutable;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares nothing itself; it only joins Set with KMappedMarker.
 */
public interface ImmutableSet
extends Set,
Collection,
KMappedMarker {
}
