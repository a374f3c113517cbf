/*
 * Models a contract job order that Moshi decodes from JSON, with @Json mapping the snake_case
 * keys, and that Android passes between components as a Parcelable. Three computed properties turn
 * the job type into colour and string resource ids for display, with a fallback resource when the
 * type is absent. writeToParcel and Creator.createFromParcel must stay exact mirrors of each
 * other. Fields are written and read in the same sequence, nullable enum, Int and Boolean fields
 * carry a 0/1 presence marker, and the location list is prefixed by its size. Reordering one side
 * without the other shifts every later read and corrupts the rest of the object.
 */
package hk.zenrotec.gogodriver.data.order.contractorder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import hk.zenrotec.gogodriver.R
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContractOrder(val id: String,
                         @Json(name = "tag_line") val tagline: String?,
                         @Json(name = "job_type") val nature: ContractOrderJobType?,
                         val locations: List<ContractedOrderAddress>,
                         @Json(name = "date_time_label") val time: String?,
                         @Json(name = "job_price") val price: String?,
                         @Json(name = "job_price_remark") val priceRemark: String?,
                         @Json(name = "job_detail") val description: String?,
                         val remarks: String?,
                         @Json(name = "phone_number") val phoneNumber: String?,
                         @Json(name = "phone_number_prefix") val phoneNumberPrefix: String?,
                         @Json(name = "contact_name") val contactName: String?,
                         val category: String?,
                         @Json(name = "expired_at") val expiredAt: Date?,
                         @Json(name = "contract_start_at") val contractStartAt: Date?,
                         @Json(name = "contract_duration") val contractDuration: Int?,
                         @Json(name = "reference_number") val referenceNumber: String?,
                         @Json(name = "created_at") val createdAt: Date?,
                         @Json(name = "updated_at") val updatedAt: Date?,
                         val active: Boolean?) : Parcelable {
    // Badge background colour resource chosen per job type; a missing type falls back to
    // R.color.lightBlueGrey.
    val natureColor
        get() = when (nature) {
            ContractOrderJobType.LONG_TERM -> R.color.red
            ContractOrderJobType.DAILY -> R.color.greenyellow
            ContractOrderJobType.HOURLY -> R.color.whiteTwo
            ContractOrderJobType.MONTHLY -> R.color.lighblue
            null -> R.color.lightBlueGrey
        }

    // Label string resource for the same badge; a null type yields R.string.empty.
    val natureText
        get() = when (nature) {
            ContractOrderJobType.LONG_TERM -> R.string.contract_order_long_term
            ContractOrderJobType.DAILY -> R.string.contract_order_day
            ContractOrderJobType.HOURLY -> R.string.contract_order_hourly
            ContractOrderJobType.MONTHLY -> R.string.contract_order_monthly
            null -> R.string.empty
        }

    // Text colour resource paired with natureColor; only MONTHLY and the null case use blueGrey,
    // and the other three types share slateGrey.
    val natureTextColor
        get() = when (nature) {
            ContractOrderJobType.LONG_TERM -> R.color.slateGrey
            ContractOrderJobType.DAILY -> R.color.slateGrey
            ContractOrderJobType.HOURLY -> R.color.slateGrey
            ContractOrderJobType.MONTHLY -> R.color.blueGrey
            null -> R.color.blueGrey
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tagline)
        // Nullable values are preceded by a 0/1 marker telling whether a value follows
        if (nature == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name and restored with valueOf, so renaming a
            // constant makes previously written parcels unreadable.
            parcel.writeString(nature.name)
        }
        // The count goes first so the reader knows how many address records follow; each address
        // then writes itself inline into the same parcel.
        parcel.writeInt(locations.size)
        locations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(time)
        parcel.writeString(price)
        parcel.writeString(priceRemark)
        parcel.writeString(description)
        parcel.writeString(remarks)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneNumberPrefix)
        parcel.writeString(contactName)
        parcel.writeString(category)
        // Date is Serializable, and writeSerializable encodes null on its own, so the Date fields
        // need no presence marker.
        parcel.writeSerializable(expiredAt)
        parcel.writeSerializable(contractStartAt)
        if (contractDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contractDuration)
        }
        parcel.writeString(referenceNumber)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the marker, the Boolean is stored as an int; for example, active = false
            // writes 1 and then 0.
            parcel.writeInt(if (active) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContractOrder> {
        /**
         * Reads values in the exact order writeToParcel wrote them; the non-null id uses !!, so a
         * null id in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): ContractOrder {
            return ContractOrder(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ContractOrderJobType.valueOf(parcel.readString()!!),
                    ArrayList<ContractedOrderAddress>().apply {
                        // Reads the size prefix, then consumes that many address records from the
                        // same parcel position.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(ContractedOrderAddress.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ContractOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractOrder> = Creator()
    }
}
