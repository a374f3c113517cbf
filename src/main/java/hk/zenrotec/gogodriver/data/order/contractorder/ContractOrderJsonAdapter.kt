/*
 * Converts between JSON objects with snake_case keys and ContractOrder values using Moshi.
 * Delegate adapters for each property type are fetched once in the constructor and shared by both
 * directions. fromJson walks the object key by key, matching each name against a fixed options
 * table and collecting values into local variables, then builds a ContractOrder once the object
 * closes. toJson writes the same twenty keys back in the same order. Only id and locations are
 * required; every other property may be absent or null.
 */
package hk.zenrotec.gogodriver.data.order.contractorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

class ContractOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ContractOrder>() {
    /**
     * Key table matched by selectName; each name's position is the branch number in fromJson, so
     * reordering or inserting a name here means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "tag_line", "job_type", "locations",
        "date_time_label", "job_price", "job_price_remark",
        "job_detail", "remarks", "phone_number",
        "phone_number_prefix", "contact_name", "category", "expired_at",
        "contract_start_at", "contract_duration", "reference_number",
        "created_at", "updated_at", "active"
    )

    /**
     * Used only for id, the one string property whose null value is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by all eleven optional string properties, from tag_line through reference_number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tagline")

    private val nullableContractOrderJobTypeAdapter: JsonAdapter<ContractOrderJobType?> =
        moshi.adapter(ContractOrderJobType::class.java, emptySet(), "nature")

    /**
     * Reads and writes locations as a JSON array of ContractedOrderAddress; the parameterized type
     * keeps the element class, which List::class.java alone would lose.
     */
    private val listOfContractedOrderAddressAdapter =
        moshi.adapter<List<ContractedOrderAddress>>(
            Types.newParameterizedType(
                List::class.java,
                ContractedOrderAddress::class.java
            ), emptySet(),
            "locations"
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expiredAt")

    /**
     * javaObjectType requests the boxed Integer so the property can carry null; the Boolean
     * adapter below does the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "contractDuration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    /**
     * Fixed label shown only when the adapter itself is printed.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ContractOrder" + ")")
    }

    /**
     * A top-level JSON null fails at beginObject, because this method always returns a
     * ContractOrder; wrap with nullSafe to accept null. Example:
     * {"id":"7","locations":[],"extra":1} gives id "7", an empty locations list and null for every
     * other property, with extra skipped.
     */
    override fun fromJson(reader: JsonReader) =
        reader.run {
            beginObject()
            // Every property starts as null so that a key missing from the JSON can be detected
            // after the loop; for id and locations that state raises missingProperty.
            var id: String? = null
            var tagline: String? = null
            var nature: ContractOrderJobType? = null
            var locations: List<ContractedOrderAddress>? = null
            var time: String? = null
            var price: String? = null
            var priceRemark: String? = null
            var description: String? = null
            var remarks: String? = null
            var phoneNumber: String? = null
            var phoneNumberPrefix: String? = null
            var contactName: String? = null
            var category: String? = null
            var expiredAt: Date? = null
            var contractStartAt: Date? = null
            var contractDuration: Int? = null
            var referenceNumber: String? = null
            var createdAt: Date? = null
            var updatedAt: Date? = null
            var active: Boolean? = null
            while (hasNext()) {
                // selectName returns the key's index in options, or -1 for a name not in the
                // table; a key repeated in the JSON is read again, and the later value replaces
                // the earlier one.
                when (selectName(options)) {
                    0 ->
                        id = stringAdapter.fromJson(reader).also {
                            // An explicit JSON null for id fails here, naming the key; an absent
                            // id is caught separately when the object is built.
                            if (it == null) {
                                throw Util.unexpectedNull(
                                    "id",
                                    "id",
                                    reader
                                )
                            }
                        }
                    1 ->
                        tagline = nullableStringAdapter.fromJson(reader)
                    2 ->
                        nature = nullableContractOrderJobTypeAdapter.fromJson(reader)
                    3 ->
                        locations = listOfContractedOrderAddressAdapter.fromJson(reader).also {
                            // Same rule as id: locations may not be null, though an empty array is
                            // accepted.
                            if (it == null) {
                                throw Util.unexpectedNull(
                                    "locations",
                                    "locations",
                                    reader
                                )
                            }
                        }
                    4 ->
                        time = nullableStringAdapter.fromJson(reader)
                    5 ->
                        price = nullableStringAdapter.fromJson(reader)
                    6 ->
                        priceRemark = nullableStringAdapter.fromJson(reader)
                    7 ->
                        description = nullableStringAdapter.fromJson(reader)
                    8 ->
                        remarks = nullableStringAdapter.fromJson(reader)
                    9 ->
                        phoneNumber = nullableStringAdapter.fromJson(reader)
                    10 ->
                        phoneNumberPrefix = nullableStringAdapter.fromJson(reader)
                    11 ->
                        contactName = nullableStringAdapter.fromJson(reader)
                    12 ->
                        category = nullableStringAdapter.fromJson(reader)
                    // How the date text is parsed depends entirely on the Date adapter the Moshi
                    // instance supplies.
                    13 ->
                        expiredAt = nullableDateAdapter.fromJson(reader)
                    14 ->
                        contractStartAt = nullableDateAdapter.fromJson(reader)
                    15 ->
                        contractDuration = nullableIntAdapter.fromJson(reader)
                    16 ->
                        referenceNumber = nullableStringAdapter.fromJson(reader)
                    17 ->
                        createdAt = nullableDateAdapter.fromJson(reader)
                    18 ->
                        updatedAt = nullableDateAdapter.fromJson(reader)
                    19 ->
                        active = nullableBooleanAdapter.fromJson(reader)
                    -1 -> {
                        /* Unknown name, skip it. */
                        skipName()
                        // skipValue consumes the whole value, including any nested object or
                        // array, so the reader lands on the next key.
                        skipValue()
                    }
                }
            }
            endObject()
            // Construction waits until every key is read because keys can arrive in any order; a
            // required property still null here was never present.
            ContractOrder(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                tagline = tagline,
                nature = nature,
                locations = locations
                        ?: throw Util.missingProperty("locations", "locations", reader),
                time = time,
                price = price,
                priceRemark = priceRemark,
                description = description,
                remarks = remarks,
                phoneNumber = phoneNumber,
                phoneNumberPrefix = phoneNumberPrefix,
                contactName = contactName,
                category = category,
                expiredAt = expiredAt,
                contractStartAt = contractStartAt,
                contractDuration = contractDuration,
                referenceNumber = referenceNumber,
                createdAt = createdAt,
                updatedAt = updatedAt,
                active = active
            )
        }

    override fun toJson(writer: JsonWriter, value_: ContractOrder?) {
        // Null is rejected rather than written, matching fromJson, which never returns null;
        // nullSafe() adds null handling for callers that need it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            // Every key is written every time, in options order; for a null property the nullable
            // adapters emit JSON null, and whether that name and null reach the output depends on
            // the writer's serializeNulls setting.
            beginObject()
            name("id")
            stringAdapter.toJson(writer, value_.id)
            name("tag_line")
            nullableStringAdapter.toJson(writer, value_.tagline)
            name("job_type")
            nullableContractOrderJobTypeAdapter.toJson(writer, value_.nature)
            name("locations")
            listOfContractedOrderAddressAdapter.toJson(writer, value_.locations)
            name("date_time_label")
            nullableStringAdapter.toJson(writer, value_.time)
            name("job_price")
            nullableStringAdapter.toJson(writer, value_.price)
            name("job_price_remark")
            nullableStringAdapter.toJson(writer, value_.priceRemark)
            name("job_detail")
            nullableStringAdapter.toJson(writer, value_.description)
            name("remarks")
            nullableStringAdapter.toJson(writer, value_.remarks)
            name("phone_number")
            nullableStringAdapter.toJson(writer, value_.phoneNumber)
            name("phone_number_prefix")
            nullableStringAdapter.toJson(writer, value_.phoneNumberPrefix)
            name("contact_name")
            nullableStringAdapter.toJson(writer, value_.contactName)
            name("category")
            nullableStringAdapter.toJson(writer, value_.category)
            name("expired_at")
            nullableDateAdapter.toJson(writer, value_.expiredAt)
            name("contract_start_at")
            nullableDateAdapter.toJson(writer, value_.contractStartAt)
            name("contract_duration")
            nullableIntAdapter.toJson(writer, value_.contractDuration)
            name("reference_number")
            nullableStringAdapter.toJson(writer, value_.referenceNumber)
            name("created_at")
            nullableDateAdapter.toJson(writer, value_.createdAt)
            name("updated_at")
            nullableDateAdapter.toJson(writer, value_.updatedAt)
            name("active")
            nullableBooleanAdapter.toJson(writer, value_.active)
            endObject()
        }
    }
}
