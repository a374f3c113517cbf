/*
 * Turns a JSON object into a DriverExperienceReason and writes one back out, using Moshi adapters
 * built once per instance for each property type. fromJson reads the keys in any order into
 * locals, then builds the object in one of two ways. If "id" was read, it calls the primary
 * constructor. If not, it calls Kotlin's synthetic defaults constructor by reflection, which is
 * looked up once and cached. driverExperience is not a constructor argument, so it is set after
 * the object is built. toJson writes all four keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class DriverExperienceReasonJsonAdapter(moshi: Moshi) : JsonAdapter<DriverExperienceReason>() {

    /**
     * The position of each name here is the index selectName returns, so the branches 0 to 3 in
     * fromJson must keep the same order as this list.
     */
    private val options: Options = Options.of("id", "type", "details", "driverExperience")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * The collection type is built as MutableCollection, which matches the Java parameter type
     * used in the reflective constructor lookup below.
     */
    private val collectionOfDriverExperienceReasonDetailAdapter: JsonAdapter<Collection<DriverExperienceReasonDetail>> = moshi.adapter(Types.newParameterizedType(MutableCollection::class.java, DriverExperienceReasonDetail::class.java), emptySet(), "details")

    private val nullableDriverExperienceAdapter: JsonAdapter<DriverExperience?> = moshi.adapter(DriverExperience::class.java, emptySet(), "driverExperience")

    @Volatile
    private var constructorRef: Constructor<DriverExperienceReason>? = null

    override fun toString(): String {

        return DataHelpers.buildString(44, "GeneratedJsonAdapter(DriverExperienceReason)")
    }

    override fun fromJson(reader: JsonReader): DriverExperienceReason {
        // The starting value of id comes from DataHelpers.validateAndReturn and is kept only when
        // the JSON has no "id" key.
        var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)

        var type: String? = null
        var details: Collection<DriverExperienceReasonDetail>? = null
        var driverExperience: DriverExperience? = null
        // Only bit 0 (id) is ever cleared. For example, reading "id" turns -1 into -1 and -2,
        // which is -2; otherwise the mask stays -1.
        var missingProperty = -1
        var driverExperienceSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options have both their name and their value skipped, so extra
                    // server fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    missingProperty = missingProperty and -2
                }
                1 -> {
                    type = this.stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    details = this.collectionOfDriverExperienceReasonDetailAdapter.fromJson(reader)
                    if (details == null) {
                        throw Util.unexpectedNull("details", "details", reader)
                    }
                }
                3 -> {
                    // The flag separates an absent key from an explicit JSON null; with an
                    // explicit null, driverExperience is still assigned, here as null.
                    driverExperienceSet = true
                    driverExperience = this.nullableDriverExperienceAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        val createdInstance = if (missingProperty == -2) { // id was read, so the primary constructor is used
            val newField1 = id!!
            // type and details are required on both paths, so a JSON object without them throws
            // even when id is present.
            val newField2 = type ?: throw Util.missingProperty("type", "type", reader)
            val newField3 = details ?: throw Util.missingProperty("details", "details", reader)

            DriverExperienceReason(newField1, newField2, newField3)
        } else { // id is absent: the defaults constructor fills it in
            // The signature must match the defaults constructor exactly: the three properties,
            // then the Int mask, then Util.DEFAULT_CONSTRUCTOR_MARKER. Otherwise getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor = this.constructorRef ?: DriverExperienceReason::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, MutableCollection::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            val newField2 = type ?: throw Util.missingProperty("type", "type", reader)
            val newField3 = details ?: throw Util.missingProperty("details", "details", reader)

            // The mask goes in the Int slot, which tells the synthetic constructor to use id's
            // declared default; the trailing null fills the marker parameter.
            localConstructor.newInstance(id, newField2, newField3, missingProperty, null)
        }

        // If the key was absent, whatever value the constructor gave driverExperience is left
        // alone instead of being overwritten with null.
        if (driverExperienceSet) {
            createdInstance.driverExperience = driverExperience
        }

        return createdInstance
    }

    override fun toJson(writer: JsonWriter, value_: DriverExperienceReason?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers must use nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")

            this.intAdapter.toJson(writer, value_.id)
            writer.name("type")

            this.stringAdapter.toJson(writer, value_.type)
            writer.name("details")

            this.collectionOfDriverExperienceReasonDetailAdapter.toJson(writer, value_.details)
            writer.name("driverExperience")

            // A null driverExperience is passed to the nullable adapter, so whether the key shows
            // up in the output depends on the writer's serializeNulls setting.
            this.nullableDriverExperienceAdapter.toJson(writer, value_.driverExperience)
            writer.endObject()
        }
    }
}
