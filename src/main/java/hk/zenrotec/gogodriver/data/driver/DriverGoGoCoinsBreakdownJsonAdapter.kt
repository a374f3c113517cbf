/*
 * Converts DriverGoGoCoinsBreakdown to and from a JSON object keyed by its six property names,
 * using an Int adapter and one shared Double adapter from the supplied Moshi. fromJson reads keys
 * in any order, skips unknown names and rejects explicit nulls. It requires all five balances,
 * while id may be omitted. A bit mask records whether id arrived and so picks the direct
 * constructor or a cached, reflectively found default-argument one. toJson always writes all six
 * keys.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DriverGoGoCoinsBreakdownJsonAdapter(moshi: Moshi) : JsonAdapter<DriverGoGoCoinsBreakdown>() {
	/**
	 * selectName returns the position in this list, so the when branches 0 to 5 depend on this
	 * exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "usableGogoCoins",
			"availableGogoCoins", "freeGogoCoins", "pendingGogoCoins", "pendingCPF")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

	private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
			"usableGogoCoins")

	@Volatile
	private var constructorRef: Constructor<DriverGoGoCoinsBreakdown>? = null

	override fun toString(): String = "GeneratedJsonAdapter(DriverGoGoCoinsBreakdown)"

	override fun fromJson(reader: JsonReader): DriverGoGoCoinsBreakdown {
		var id: Int? = 0
		var usableGogoCoins: Double? = null
		var availableGogoCoins: Double? = null
		var freeGogoCoins: Double? = null
		var pendingGogoCoins: Double? = null
		var pendingCPF: Double? = null
		// Starts with every bit set; bit 0 stands for id and is cleared once id is read, and the
		// balances have no bits because they have no defaults.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intAdapter.fromJson(reader)
					if (id == null) {
						throw Util.unexpectedNull("id", "id", reader)
					}
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					usableGogoCoins = doubleAdapter.fromJson(reader)
					// A JSON null fails here at once, whereas a balance key that never appears is
					// reported as missing only when the object is built.
					if (usableGogoCoins == null) {
						throw Util.unexpectedNull("usableGogoCoins", "usableGogoCoins", reader)
					}
				}
				2 -> {
					availableGogoCoins = doubleAdapter.fromJson(reader)
					if (availableGogoCoins == null) {
						throw Util.unexpectedNull("availableGogoCoins", "availableGogoCoins",
								reader)
					}
				}
				3 -> {
					freeGogoCoins = doubleAdapter.fromJson(reader)
					if (freeGogoCoins == null) {
						throw Util.unexpectedNull("freeGogoCoins", "freeGogoCoins", reader)
					}
				}
				4 -> {
					pendingGogoCoins = doubleAdapter.fromJson(reader)
					if (pendingGogoCoins == null) {
						throw Util.unexpectedNull("pendingGogoCoins", "pendingGogoCoins",
								reader)
					}
				}
				5 -> {
					pendingCPF = doubleAdapter.fromJson(reader)
					if (pendingCPF == null) {
						throw Util.unexpectedNull("pendingCPF", "pendingCPF", reader)
					}
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With five balances plus "id":3 the mask ends at 0xfffffffe and the plain constructor
		// gets id 3; the same object without id keeps the mask at -1, so the else branch runs.
		return if (mask0 == 0xfffffffe.toInt()) {
			// Non-null value for all non-nullable properties
			DriverGoGoCoinsBreakdown(
					id = id!!,
					usableGogoCoins = usableGogoCoins ?: throw Util.missingProperty("usableGogoCoins", "usableGogoCoins", reader),
					availableGogoCoins = availableGogoCoins ?: throw Util.missingProperty("availableGogoCoins", "availableGogoCoins", reader),
					freeGogoCoins = freeGogoCoins ?: throw Util.missingProperty("freeGogoCoins", "freeGogoCoins", reader),
					pendingGogoCoins = pendingGogoCoins ?: throw Util.missingProperty("pendingGogoCoins", "pendingGogoCoins", reader),
					pendingCPF = pendingCPF ?: throw Util.missingProperty("pendingCPF", "pendingCPF", reader)
			)
		} else {
			// The default-argument constructor takes the six values, then the mask, then a marker;
			// bit 0 set makes it use id's default of 0.
			val localConstructor: Constructor<DriverGoGoCoinsBreakdown> =
					this.constructorRef ?:
							DriverGoGoCoinsBreakdown::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
									Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
									Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
									Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
							it }
			localConstructor.newInstance(
					id,
					usableGogoCoins ?: throw Util.missingProperty("usableGogoCoins", "usableGogoCoins", reader),
					availableGogoCoins ?: throw Util.missingProperty("availableGogoCoins", "availableGogoCoins", reader),
					freeGogoCoins ?: throw Util.missingProperty("freeGogoCoins", "freeGogoCoins", reader),
					pendingGogoCoins ?: throw Util.missingProperty("pendingGogoCoins", "pendingGogoCoins", reader),
					pendingCPF ?: throw Util.missingProperty("pendingCPF", "pendingCPF", reader),
					mask0,
					/* DefaultConstructorMarker */ null
			)
		}
	}

	/**
	 * A null value is refused instead of written as JSON null; wrapping the adapter with
	 * nullSafe() handles null before this runs.
	 */
	override fun toJson(writer: JsonWriter, value_: DriverGoGoCoinsBreakdown?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("usableGogoCoins")
		doubleAdapter.toJson(writer, value_.usableGogoCoins)
		writer.name("availableGogoCoins")
		doubleAdapter.toJson(writer, value_.availableGogoCoins)
		writer.name("freeGogoCoins")
		doubleAdapter.toJson(writer, value_.freeGogoCoins)
		writer.name("pendingGogoCoins")
		doubleAdapter.toJson(writer, value_.pendingGogoCoins)
		writer.name("pendingCPF")
		doubleAdapter.toJson(writer, value_.pendingCPF)
		writer.endObject()
	}
}
