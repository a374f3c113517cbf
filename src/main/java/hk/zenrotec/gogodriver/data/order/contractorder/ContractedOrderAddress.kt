/*
 * Wraps one nullable address string and makes it Parcelable so it can travel through an Android
 * Parcel.
 */
package hk.zenrotec.gogodriver.data.order.contractorder

import android.os.Parcel
import android.os.Parcelable

data class ContractedOrderAddress(
    val address: String?
) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
    }

    class Creator :
        Parcelable.Creator<ContractedOrderAddress> {

        /**
         * Reads back the single string written by writeToParcel; any added field must be written
         * and read in the same order.
         */
        override fun createFromParcel(parcel: Parcel) = ContractedOrderAddress(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ContractedOrderAddress>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractedOrderAddress> = Creator()
    }
}
