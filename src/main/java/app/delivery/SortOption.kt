package app.delivery

import android.os.Parcel
import android.os.Parcelable

/**
 * How the delivery pick-order list is sorted. [key] is what the filter preferences store and
 * the analytics sort label reads ("drop_off_asc", "pick_up_asc"), and
 * what DeliveryOrderRepository reads back; DeliveryOrderListViewModel picks its comparator by
 * the ordinal. In a parcel (PickOrderFilters) it goes as its name.
 */
enum class SortOption(val key: String) : Parcelable {
    DROP_OFF_TIME("drop_off_asc"),
    PICK_UP_TIME("pick_up_asc"),
    PRICE("price");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        // Read back by name, as ParcelCreator's kind 14 does; written out here because
        // ParcelCreator is not in the build lists yet and this file is.
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(parcel: Parcel): SortOption = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<SortOption?> = arrayOfNulls(size)
        }
    }
}
