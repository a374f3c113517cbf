/*
 * Holds the filters used when picking delivery orders and flattens them into a Parcel, which
 * CREATOR reads back. The no-argument constructor selects all regions at both ends, sorts by
 * drop-off time, turns showInstantOrder off, and uses LessThan60CM and LessThan20KG.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable
import app.order.history.ParcelCreator
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.Region

data class PickOrderFilters(
  val pickupInternal: String?,
  val dropOffInternal: String?,
  val pickupRegions: List<Region>,
  val dropOffRegions: List<Region>,
  val sort: SortOption,
  val showInstantOrder: Boolean,
  val size: SizeCategory,
  val weight: WeightCategory
) : Parcelable {

  constructor() : this(
    null,
    null,
    DeliveryRegions.allRegions,
    DeliveryRegions.allRegions,
    SortOption.DROP_OFF_TIME,
    false,
    SizeCategory.LessThan60CM,
    WeightCategory.LessThan20KG
  )

  /**
   * Joins region keys with commas, so keys A and B give "A,B"; an empty list gives null, not an
   * empty string.
   */
  fun pickupRegionKeys(): String? {
    if (pickupRegions.isNotEmpty()) {
      return pickupRegions.map { region -> region.key }.joinToString(",")
    }
    return null
  }

  fun dropOffRegionKeys(): String? {
    if (dropOffRegions.isNotEmpty()) {
      return dropOffRegions.map { region -> region.key }.joinToString(",")
    }

    return null
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(pickupInternal)
    dest.writeString(dropOffInternal)
    // The field order here is the wire format: each region list is its count followed by its
    // items, the boolean is 1 or 0, and size and weight are written by enum name.
    dest.writeInt(pickupRegions.size)
    pickupRegions.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(dropOffRegions.size)
    dropOffRegions.forEach {
      it.writeToParcel(dest, flags)
    }
    sort.writeToParcel(dest, flags)
    dest.writeInt(if (showInstantOrder) 1 else 0)
    dest.writeString(size.name)
    dest.writeString(weight.name)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickOrderFilters> = ParcelCreator(15)
  }
}
