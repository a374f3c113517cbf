/*
 * Holds one titled earnings amount with an optional flag and an optional list of DriverEarningItem
 * entries, and is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share a hand-written layout that must match field for field. The layout
 * is the title string, then the BigDecimal as a Serializable, then, for each nullable field, a
 * presence int followed by its data.
 */
package hk.zenrotec.gogodriver.data.net.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class  DriverEarningsDetailedItem(@Json(name = "title_key") val titleKey: String, val amount: BigDecimal, @Json(name = "show_other_info") val showOtherInfo: Boolean?, val breakdown: List<DriverEarningItem>?) : Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleKey)
        dest.writeSerializable(amount)
        // null is written as a single 0, false as 1 then 0, and true as 1 then 1, so the reader
        // can tell null from false.
        when {
            showOtherInfo == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(when(showOtherInfo){
                    true -> 1
                    else -> 0
                })
            }
        }
        when {
            breakdown == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The count goes first so that createFromParcel knows how many items to read; each
                // item writes itself into the same parcel and is read back through
                // DriverEarningItem.CREATOR.
                dest.writeInt(breakdown.size)
                breakdown.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DriverEarningsDetailedItem> = object : Parcelable.Creator<DriverEarningsDetailedItem> {
            override fun createFromParcel(pc: Parcel): DriverEarningsDetailedItem {
                // Fields are read in exactly the order writeToParcel wrote them; a null title
                // throws on the !! instead of building an item.
                return DriverEarningsDetailedItem(
                        titleKey = pc.readString()!!,
                        amount = pc.readSerializable() as BigDecimal,
                        showOtherInfo = when(pc.readInt()){
                            0 -> null
                            else -> when(pc.readInt()){
                                0 -> false
                                else -> true
                            }
                        },
                        breakdown = when(pc.readInt()){
                            0 -> null
                            else -> {
                                val size = pc.readInt()
                                val breakdown = ArrayList<DriverEarningItem>(size)
                                (0..size-1).forEach {  _ -> breakdown.add(DriverEarningItem.CREATOR.createFromParcel(pc))}
                                breakdown
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<DriverEarningsDetailedItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
