package collections.immutable;

import java.util.Map;

import markers.MutableMapMarker;

/**
 * A Map whose contents build() turns into an ImmutableMap.
 */
public interface MutableMapBuilder
extends Map,
MutableMapMarker {
    public ImmutableMap build();
}
