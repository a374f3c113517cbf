/*
 * Mutable Map whose build returns an ImmutableMap, pairing with ImmutableMap.builder.
 */
package collections.immutable;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public interface MutableMapBuilder
extends Map,
KMutableMap {
    public ImmutableMap build();
}
