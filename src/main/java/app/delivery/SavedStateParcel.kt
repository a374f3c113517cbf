/*
 * Parcelable holder for a selection flag and an optional InsuranceCompanyItem, of which only the
 * name is written out.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable
import app.order.history.ParcelCreator

class SavedStateParcel(
    @JvmField var selected: Boolean = false,
    @JvmField var state: InsuranceCompanyItem? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout: selected as 1 or 0, then a presence marker of 1 or 0, then the item's name only
        // when the marker is 1; a reader must check the marker before reading the string.
        dest.writeInt(if (selected) 1 else 0)
        val item = state
        if (item == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(item.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedStateParcel> = ParcelCreator(16)
    }
}
