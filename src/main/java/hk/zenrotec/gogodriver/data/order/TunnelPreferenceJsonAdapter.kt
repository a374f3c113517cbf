/*
 * Converts TunnelPreference to and from a JSON object with Moshi. Reading walks the keys once,
 * decodes each matched key into a local nullable holder and discards unknown keys. The object is
 * built only after the whole JSON object is consumed. Both properties are mandatory, so there is
 * no fallback to defaults. Writing emits the two keys in a fixed order through the same delegate
 * adapters.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TunnelPreferenceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TunnelPreference>() {
    /**
     * Order matters: selectName returns 0 for client_preferred_tunnels and 1 for
     * requires_cross_island_route, and the when branches below rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("client_preferred_tunnels", "requires_cross_island_route")

    private val listOfTunnelAdapter: JsonAdapter<List<Tunnel>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Tunnel::class.java),
            emptySet(),
            "clientPreferredTunnels",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "requiresCrossIslandRoute")

    override fun toString(): String = buildString(38) { ; append("GeneratedJsonAdapter").append('(').append("TunnelPreference").append(')') }

    override fun fromJson(reader: JsonReader): TunnelPreference {
        var clientPreferredTunnels: List<Tunnel>? = null

        var requiresCrossIslandRoute: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; a key not in options yields -1 and
            // reaches the else branch.
            when (reader.selectName(options)) {
                0 -> clientPreferredTunnels = listOfTunnelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientPreferredTunnels", "client_preferred_tunnels", reader,)
                1 -> requiresCrossIslandRoute = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requiresCrossIslandRoute", "requires_cross_island_route", reader,)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its holder null and fails as a missing property; an
        // explicit JSON null already failed above as an unexpected null.
        return TunnelPreference(
            clientPreferredTunnels = clientPreferredTunnels
                ?: throw Util.missingProperty("clientPreferredTunnels", "client_preferred_tunnels", reader,),
            requiresCrossIslandRoute = requiresCrossIslandRoute
                ?: throw Util.missingProperty("requiresCrossIslandRoute", "requires_cross_island_route", reader,),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TunnelPreference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_preferred_tunnels")
        listOfTunnelAdapter.toJson(writer, value_.clientPreferredTunnels)
        writer.name("requires_cross_island_route")
        booleanAdapter.toJson(writer, value_.requiresCrossIslandRoute)
        writer.endObject()
    }
}
