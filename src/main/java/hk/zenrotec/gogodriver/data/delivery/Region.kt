/*
 * Holds a region decoded from JSON keys rgn_id, name_en_us and name_zh_hk, and writes itself into
 * an Android Parcel. writeToParcel and Creator.createFromParcel must use the same order: int key,
 * English name, then Chinese name.
 */
package hk.zenrotec.gogodriver.data.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Region(
    @field:Json(name = "rgn_id") val key: Int,
    @field:Json(name = "name_en_us") override val enName: String,
    @field:Json(name = "name_zh_hk") override val zhHkName: String
) : Parcelable, Localizable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(key)
        dest.writeString(enName)
        dest.writeString(zhHkName)
    }

    class Creator : Parcelable.Creator<Region> {
        /**
         * Reads values back in writeToParcel's order; `!!` throws if readString returns null.
         */
        override fun createFromParcel(parcel: Parcel): Region =
            Region(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = Creator()
    }
}
