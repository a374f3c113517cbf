/*
 * Holds two delivery-status filter switches and writes them to a Parcel as integers, 1 for true
 * and 0 for false.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable
import app.order.history.ParcelCreator

data class DeliveryFilterOption(
    val statusCompleted: Boolean,
    val statusReturn: Boolean,
) : Parcelable {

    /**
     * statusCompleted goes in before statusReturn, so whatever reads the Parcel back must read
     * them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (statusCompleted) 1 else 0)
        dest.writeInt(if (statusReturn) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<DeliveryFilterOption> = ParcelCreator(13)
    }
}
