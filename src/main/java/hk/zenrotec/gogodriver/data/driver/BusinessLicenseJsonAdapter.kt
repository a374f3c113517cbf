/*
 * Converts BusinessLicense to and from a JSON object with the keys id and
 * license_plate_value_date, using Int and DateStatus adapters taken from the supplied Moshi.
 * fromJson accepts keys in any order, skips unknown ones and records in a bit mask whether id
 * arrived. With id present it calls the constructor directly. Without id it uses a
 * default-argument constructor, found by reflection and then cached, which fills id from its
 * default.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DateStatus
import java.lang.reflect.Constructor

class BusinessLicenseJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessLicense>() {
	/**
	 * selectName returns the index in this list, so branch 0 handles id and branch 1 the date.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "license_plate_value_date")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

	private val nullableDateStatusAdapter: JsonAdapter<DateStatus?> =
		moshi.adapter(DateStatus::class.java, emptySet(), "licensePlateValueDate")

	@Volatile
	private var constructorRef: Constructor<BusinessLicense>? = null

	override fun toString(): String = "GeneratedJsonAdapter(BusinessLicense)"

	override fun fromJson(reader: JsonReader): BusinessLicense {
		var id: Int? = 0
		var licensePlateValueDate: DateStatus? = null
		// Bit 0 set means id is still unread; reading id clears it, and the date has no bit in
		// this mask.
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
				1 -> licensePlateValueDate = nullableDateStatusAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For {"id":7} the mask ends at 0xfffffffe and the plain constructor runs; for {} it stays
		// -1 and the else branch runs with bit 0 set.
		return if (mask0 == 0xfffffffe.toInt()) {
			// Non-null value for all non-nullable properties
			BusinessLicense(
				id = id!!,
				licensePlateValueDate = licensePlateValueDate
			)
		} else {
			val localConstructor: Constructor<BusinessLicense> = this.constructorRef ?:
					BusinessLicense::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
					DateStatus::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
				id,
				licensePlateValueDate,
				mask0,
				/* DefaultConstructorMarker */ null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: BusinessLicense?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("license_plate_value_date")
		nullableDateStatusAdapter.toJson(writer, value_.licensePlateValueDate)
		writer.endObject()
	}
}
