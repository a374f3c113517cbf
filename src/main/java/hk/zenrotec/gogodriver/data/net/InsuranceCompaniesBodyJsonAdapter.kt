/*
 * Converts InsuranceCompaniesBody to and from a JSON object whose "data" field holds an array of
 * InsuranceCompany objects. Reading and writing the elements is left to a Moshi list adapter. This
 * adapter handles only the surrounding object: it skips unknown fields and requires "data".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NestedLambdaShadowedImplicitParameter")
class InsuranceCompaniesBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCompaniesBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The adapter is built for List<InsuranceCompany>, so each element goes through whatever
     * adapter Moshi provides for InsuranceCompany.
     */
    private val listOfInsuranceCompanyAdapter: JsonAdapter<List<InsuranceCompany>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InsuranceCompany::class.java), emptySet(),
        "data")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InsuranceCompaniesBody")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InsuranceCompaniesBody {
        var data_: List<InsuranceCompany>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfInsuranceCompanyAdapter.fromJson(reader)
                    // An explicit null "data" is rejected, while an empty array is accepted as an
                    // empty list.
                    if (data_ == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" field throws here, e.g. when reading the empty object {}.
        return InsuranceCompaniesBody(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writing null throws unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceCompaniesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfInsuranceCompanyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
