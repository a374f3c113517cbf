package app.order.amendment

import android.os.Parcel
import android.os.Parcelable
import app.order.history.ParcelCreator
import java.math.BigDecimal

data class AmendmentConfig(
    val id: String,
    val nameId: Int,
    val unitCost: BigDecimal,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmendmentConfig> = ParcelCreator {
            // Reads in the same order writeToParcel writes: id, nameId, then unitCost. Any reorder
            // breaks unparceling.
            AmendmentConfig(it.readString()!!, it.readInt(), it.readSerializable() as BigDecimal)
        }
    }

    override fun toString() = "Config(id=$id, nameId=$nameId, unitCost=$unitCost)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(nameId)
        // BigDecimal goes through Serializable, matching the readSerializable cast.
        dest.writeSerializable(unitCost)
    }
}
