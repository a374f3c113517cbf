package collections.immutable;

import java.util.Map;

import markers.MappedMarker;

/**
 * A Map that hands out a MutableMapBuilder through builder().
 */
public interface ImmutableMap
extends Map,
MappedMarker {
    public MutableMapBuilder builder();
}
