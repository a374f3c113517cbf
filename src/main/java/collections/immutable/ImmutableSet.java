package collections.immutable;

import java.util.Collection;
import java.util.Set;

import markers.MappedMarker;

/**
 * Declares nothing itself; it only joins Set with MappedMarker.
 */
public interface ImmutableSet
extends Set,
Collection,
MappedMarker {
}
