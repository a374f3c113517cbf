/*
 * Converts a DriverEarningsDetailedItem to and from a JSON object with the keys title_key, amount,
 * show_other_info and breakdown. Each value is delegated to an adapter fetched from Moshi at
 * construction. fromJson collects values in any key order and skips unknown keys, and only then
 * checks that title_key and amount were present. toJson writes all four keys in the same order as
 * the options list.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DriverEarningsDetailedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverEarningsDetailedItem>() {

    /**
     * selectName returns the index of a name in this list, so title_key is 0 and breakdown is 3,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title_key",
            "amount", "show_other_info", "breakdown")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "titleKey")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amount")


    /**
     * The boxed Boolean class gives an adapter that returns null for a JSON null, which
     * show_other_info allows.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showOtherInfo")

    private val nullableListOfDriverEarningItemAdapter: JsonAdapter<List<DriverEarningItem>?> =
            moshi.adapter<List<DriverEarningItem>?>(Types.newParameterizedType(List::class.java
            , DriverEarningItem::class.java), emptySet(), "breakdown")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DriverEarningsDetailedItem")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): DriverEarningsDetailedItem  {
        reader.beginObject()
        var titleKey: String? = null
        var amount: BigDecimal? = null
        var showOtherInfo: Boolean? = null
        var breakdown: List<DriverEarningItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title_key and amount fail at once if present but null. show_other_info and
                // breakdown accept null, and afterward a null cannot be told apart from an absent
                // key.
                0 -> titleKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleKey", "title_key", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount",reader)
                2 -> showOtherInfo = nullableBooleanAdapter.fromJson(reader)

                3 -> breakdown = nullableListOfDriverEarningItemAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing title_key is reported before a missing amount, because the named arguments are
        // evaluated in the order written.
        return DriverEarningsDetailedItem(
                titleKey = titleKey ?: throw Util.missingProperty("titleKey",
                        "title_key", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                showOtherInfo = showOtherInfo,
                breakdown = breakdown
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverEarningsDetailedItem?) {
        // A null item throws before beginObject, so nothing is written and this adapter never
        // emits JSON null for a whole item.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title_key")
        stringAdapter.toJson(writer, value_.titleKey)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("show_other_info")
        nullableBooleanAdapter.toJson(writer, value_.showOtherInfo)
        writer.name("breakdown")
        nullableListOfDriverEarningItemAdapter.toJson(writer, value_.breakdown)
        writer.endObject()
    }
}
