/*
 * Converts CreditBreakdownResponse to and from a JSON object with Moshi. fromJson matches each key
 * by its index in options, decodes it with one of two double adapters, and builds the response
 * once the object closes. toJson writes all six keys in a fixed order. credits is the only
 * required value, so it is checked both for an explicit null and for absence.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.DataHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreditBreakdownResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditBreakdownResponse>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson; pending_cpf yields 5 and any unlisted key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("credits", "usable_credits", "available_credits", "free_credits", "pending_credits", "pending_cpf")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "credits")
    /**
     * The boxed type lets the five optional fields accept JSON null, while credits uses the
     * primitive adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "usableCredits")

    public override fun toString(): String {
        // The first argument, 45, equals the length of the label that follows.
        return DataHelpers.buildString(45, "GeneratedJsonAdapter(CreditBreakdownResponse)")
    }

    public override fun fromJson(reader: JsonReader): CreditBreakdownResponse {
        // Each local stays null until its key is read, which lets the check after the loop detect
        // a missing credits key; a repeated key overwrites the earlier value.
        var credits: Double? = null
        var usableCredits: Double? = null
        var availableCredits: Double? = null
        var freeCredits: Double? = null
        var pendingCredits: Double? = null
        var pendingCPF: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    credits = this.doubleAdapter.fromJson(reader)
                    if (credits == null) {
                        throw Util.unexpectedNull("credits", "credits", reader)
                    }
                }
                1 -> usableCredits = this.nullableDoubleAdapter.fromJson(reader)
                2 -> availableCredits = this.nullableDoubleAdapter.fromJson(reader)
                3 -> freeCredits = this.nullableDoubleAdapter.fromJson(reader)
                4 -> pendingCredits = this.nullableDoubleAdapter.fromJson(reader)
                5 -> pendingCPF = this.nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object such as {"usable_credits": 1.0} fails here; absent optional keys are simply
        // left null.
        if (credits == null) {
            throw Util.missingProperty("credits", "credits", reader)
        }
        return CreditBreakdownResponse(credits, usableCredits, availableCredits, freeCredits, pendingCredits, pendingCPF)
    }

    public override fun toJson(writer: JsonWriter, value: CreditBreakdownResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credits")
        this.doubleAdapter.toJson(writer, value.credits)
        writer.name("usable_credits")
        this.nullableDoubleAdapter.toJson(writer, value.usableCredits)
        writer.name("available_credits")
        this.nullableDoubleAdapter.toJson(writer, value.availableCredits)
        writer.name("free_credits")
        this.nullableDoubleAdapter.toJson(writer, value.freeCredits)
        writer.name("pending_credits")
        this.nullableDoubleAdapter.toJson(writer, value.pendingCredits)
        writer.name("pending_cpf")
        this.nullableDoubleAdapter.toJson(writer, value.pendingCPF)
        writer.endObject()
    }
}
