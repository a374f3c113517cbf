/*
 * Describes one amendment option by id, nameId and unit cost, and implements Parcelable so it can
 * be stored in and restored from a Parcel.
 */
package app.order.amendment

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class AmendmentConfig(
    val id: String,
    val nameId: Int,
    val unitCost: BigDecimal,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmendmentConfig> = object : Parcelable.Creator<AmendmentConfig> {
            // This reads the fields in the same order that writeToParcel writes them, and changing
            // the order on either side breaks unparceling. A null id throws here.
            override fun createFromParcel(it: Parcel) = AmendmentConfig(it.readString()!!, it.readInt(), it.readSerializable() as BigDecimal)
            override fun newArray(size: Int) = arrayOfNulls<AmendmentConfig>(size)
        }
    }

    override fun toString() = "Config(id=$id, nameId=$nameId, unitCost=$unitCost)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(nameId)
        // The BigDecimal is written with Java serialization, which keeps its exact value and
        // scale.
        dest.writeSerializable(unitCost)
    }
}
