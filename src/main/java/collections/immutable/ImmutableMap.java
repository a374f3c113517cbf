/*
 * Map type whose builder method returns a MutableMapBuilder.
 */
package collections.immutable;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ImmutableMap
extends Map,
KMappedMarker {
    public MutableMapBuilder builder();
}
