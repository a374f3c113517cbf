/*
 * Rebuilds objects from a Parcel for a fixed set of numbered kinds, with one creator instance per
 * kind. The kind chosen at construction picks both the read routine in createFromParcel and the
 * array element class in newArray, so the two switches must list the same kinds with matching
 * classes. App classes are read field by field in the writer's order, while library classes go to
 * those libraries' own CREATOR objects. Since T is erased, a kind that does not match the declared
 * T is not caught by the cast here and fails later at the caller.
 */
package app.order.history

import android.os.Parcel
import android.os.Parcelable
import app.delivery.DeliveryFilterOption
import app.delivery.InsuranceCompanyItem
import app.delivery.PickOrderFilters
import app.delivery.SavedStateParcel
import app.delivery.SizeCategory
import app.delivery.SortOption
import app.delivery.WeightCategory
import app.order.amendment.AmendmentConfig
import app.order.ui.FilterOption
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import performance.monitor.TraceEvent
import java.math.BigDecimal
import java.util.Calendar

/**
 * Shared creator for several parcelable types; [kind] selects which type is read. The kinds of
 * library classes (Flexbox's layout params, Play services' parcelables) read through the library's
 * own creator.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

   /**
    * writeSettings only forwards to the library's writeToParcel; it is the write side paired with
    * kind 25.
    */
   companion object {
      @JvmStatic
      fun writeSettings(settings: GetServiceRequest, parcel: Parcel, flags: Int) {
         // Written with the field ids that kind 25 of createFromParcel reads.
         settings.writeToParcel(parcel, flags)
      }
   }

   /**
    * Kinds read with the library creators tolerate unknown, missing or reordered field ids. All
    * other kinds are raw sequential reads, so they must keep exactly the order and types the
    * writer used; one extra or missing read shifts every later value.
    */
   override fun createFromParcel(parcel: Parcel): T = when (kind) {
      // Layout: an int, an int count followed by that many ints, a second count and list, then two
      // serialized Calendars. For example, 5, 2, 10, 20, 0 followed by two Calendars gives value
      // 5, firstList [10, 20] and an empty secondList. A negative count throws in the ArrayList
      // constructor, even though the loop would simply run zero times.
      0 -> {
         val value = parcel.readInt()
         val firstCount = parcel.readInt()
         val firstList = ArrayList<Int>(firstCount)
         for (i in 0 until firstCount) {
            firstList.add(parcel.readInt())
         }
         val secondCount = parcel.readInt()
         val secondList = ArrayList<Int>(secondCount)
         for (i in 0 until secondCount) {
            secondList.add(parcel.readInt())
         }
         // A null serialized entry fails the non-null cast and throws, so both dates must always
         // have been written.
         val start = parcel.readSerializable() as Calendar
         val end = parcel.readSerializable() as Calendar
         RecordFilter(value, firstList, secondList, start, end)
      }
      // Kinds 2 and 3 hand the whole read to Flexbox's creators, which consume exactly what their
      // own writeToParcel produced.
      2 -> FlexboxLayout.LayoutParams.CREATOR.createFromParcel(parcel)
      3 -> FlexboxLayoutManager.LayoutParams.CREATOR.createFromParcel(parcel)
      // Layout: a non-null key, then a count followed by key/value string pairs. The LinkedHashMap
      // keeps the written order, and a repeated entry key keeps its first position but takes the
      // later value.
      6 -> {
         val key = parcel.readString()!!
         val count = parcel.readInt()
         val map = LinkedHashMap<String, String>(count)
         for (i in 0 until count) {
            val entryKey = parcel.readString()!!
            val entryValue = parcel.readString()!!
            map[entryKey] = entryValue
         }
         TraceEvent(key, map)
      }
      8 -> {
         val id = parcel.readInt()
         // Every boolean in this kind is written as an int, where any nonzero value reads as true
         // and only 0 reads as false.
         val enabled = parcel.readInt() != 0
         val pickupEnabled = parcel.readInt() != 0
         val dropOffEnabled = parcel.readInt() != 0
         val scheduledEnabled = parcel.readInt() != 0
         val immediateEnabled = parcel.readInt() != 0
         val cashEnabled = parcel.readInt() != 0
         val creditEnabled = parcel.readInt() != 0
         val notifyEnabled = parcel.readInt() != 0
         val optionCount = parcel.readInt()
         val options = LinkedHashMap<String, Boolean>(optionCount)
         for (i in 0 until optionCount) {
            // The key is evaluated before the value, so each entry is a string followed by an int;
            // a null key throws through !!.
            options[parcel.readString()!!] = parcel.readInt() != 0
         }
         val minDistance = parcel.readInt()
         val maxDistance = parcel.readInt()
         val pickupCount = parcel.readInt()
         val pickupRegions = ArrayList<Region>(pickupCount)
         for (i in 0 until pickupCount) {
            // These lists use the Region imported from the gogodriver data package, each element
            // read through its own CREATOR straight after the count.
            pickupRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val dropOffCount = parcel.readInt()
         val dropOffRegions = ArrayList<Region>(dropOffCount)
         for (i in 0 until dropOffCount) {
            dropOffRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val radius = parcel.readInt()
         // A presence flag precedes the optional price. With flag 0 no double is read and the
         // value is null, while flag 1 followed by 12.5 gives 12.5. Skipping the double when the
         // flag is 0 keeps every later read aligned.
         val minPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
         val regionCount = parcel.readInt()
         val regions = ArrayList<Region>(regionCount)
         for (i in 0 until regionCount) {
            regions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val nearbyCount = parcel.readInt()
         val nearbyRegions = ArrayList<Region>(nearbyCount)
         for (i in 0 until nearbyCount) {
            nearbyRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val excludedCount = parcel.readInt()
         val excludedRegions = ArrayList<Region>(excludedCount)
         for (i in 0 until excludedCount) {
            excludedRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val sortByDistance = parcel.readInt() != 0
         val sortByPrice = parcel.readInt() != 0
         val vehicleCount = parcel.readInt()
         val vehicleTypes = LinkedHashMap<VehicleType, Boolean>(vehicleCount)
         for (i in 0 until vehicleCount) {
            // valueOf throws IllegalArgumentException if the written name matches no VehicleType
            // constant, so the writer must store the exact constant name. A repeated name keeps
            // the later boolean.
            vehicleTypes[VehicleType.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
         }
         val serviceCount = parcel.readInt()
         val serviceTypes = LinkedHashMap<ServiceType, Boolean>(serviceCount)
         for (i in 0 until serviceCount) {
            serviceTypes[ServiceType.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
         }
         // minFare is read last and has no presence flag, unlike minPrice above.
         val minFare = parcel.readDouble()
         FilterOption(id, enabled, pickupEnabled, dropOffEnabled, scheduledEnabled, immediateEnabled, cashEnabled,
               creditEnabled, notifyEnabled, options, minDistance, maxDistance, pickupRegions, dropOffRegions,
               radius, minPrice, regions, nearbyRegions, excludedRegions, sortByDistance, sortByPrice,
               vehicleTypes, serviceTypes, minFare)
      }
      9 -> ConnectionResult.CREATOR.createFromParcel(parcel)
      10 -> Feature.CREATOR.createFromParcel(parcel)
      // Arguments are evaluated left to right, so the parcel holds a string, then an int, then a
      // serialized BigDecimal.
      12 -> AmendmentConfig(parcel.readString()!!, parcel.readInt(), parcel.readSerializable() as BigDecimal)
      // The first read supplies the first constructor argument, because arguments are evaluated
      // left to right.
      13 -> DeliveryFilterOption(parcel.readInt() != 0, parcel.readInt() != 0)
      // The enum is stored by constant name, so renaming a SortOption constant breaks parcels
      // written under the old name.
      14 -> SortOption.valueOf(parcel.readString()!!)
      15 -> {
         // Unlike most strings in this class, these two are not forced non-null and may come back
         // as null.
         val first = parcel.readString()
         val second = parcel.readString()
         val fromCount = parcel.readInt()
         // This is the delivery package's Region, a different class from the Region used by kind
         // 8, so the two lists are not interchangeable.
         val fromRegions = ArrayList<hk.zenrotec.gogodriver.data.delivery.Region>(fromCount)
         for (i in 0 until fromCount) {
            fromRegions.add(hk.zenrotec.gogodriver.data.delivery.Region.CREATOR.createFromParcel(parcel))
         }
         val toCount = parcel.readInt()
         val toRegions = ArrayList<hk.zenrotec.gogodriver.data.delivery.Region>(toCount)
         for (i in 0 until toCount) {
            toRegions.add(hk.zenrotec.gogodriver.data.delivery.Region.CREATOR.createFromParcel(parcel))
         }
         // SortOption.CREATOR consumes its own bytes inline, with no length prefix, before the
         // enabled flag is read.
         val sort = SortOption.CREATOR.createFromParcel(parcel)
         val enabled = parcel.readInt() != 0
         val mode = SizeCategory.valueOf(parcel.readString()!!)
         val scope = WeightCategory.valueOf(parcel.readString()!!)
         PickOrderFilters(first, second, fromRegions, toRegions, sort, enabled, mode, scope)
      }
      // A boolean as an int, then a presence flag. Flag 0 gives a null insurer and reads no
      // string, while any other value is followed by an InsuranceCompanyItem constant name.
      16 -> SavedStateParcel(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else InsuranceCompanyItem.valueOf(parcel.readString()!!))
      // Kinds 9 through 25 that name Play services classes delegate to those classes' creators,
      // which read their own field-id format.
      17 -> Scope.CREATOR.createFromParcel(parcel)
      18 -> TelemetryData.CREATOR.createFromParcel(parcel)
      19 -> MethodInvocation.CREATOR.createFromParcel(parcel)
      22 -> RootTelemetryConfiguration.CREATOR.createFromParcel(parcel)
      24 -> ConnectionTelemetryConfiguration.CREATOR.createFromParcel(parcel)
      // Reads what writeSettings writes for GetServiceRequest.
      25 -> GetServiceRequest.CREATOR.createFromParcel(parcel)
      else -> throw IllegalArgumentException("Unknown parcel kind $kind")
   } as T

   /**
    * Because T is erased, the array's runtime element class comes only from this switch. Each
    * branch must name the same class that createFromParcel builds for that kind, and unknown kinds
    * throw just as they do there.
    */
   override fun newArray(size: Int): Array<T?> = when (kind) {
      0 -> arrayOfNulls<RecordFilter>(size)
      2 -> arrayOfNulls<FlexboxLayout.LayoutParams>(size)
      3 -> arrayOfNulls<FlexboxLayoutManager.LayoutParams>(size)
      6 -> arrayOfNulls<TraceEvent>(size)
      8 -> arrayOfNulls<FilterOption>(size)
      9 -> arrayOfNulls<ConnectionResult>(size)
      10 -> arrayOfNulls<Feature>(size)
      12 -> arrayOfNulls<AmendmentConfig>(size)
      13 -> arrayOfNulls<DeliveryFilterOption>(size)
      14 -> arrayOfNulls<SortOption>(size)
      15 -> arrayOfNulls<PickOrderFilters>(size)
      16 -> arrayOfNulls<SavedStateParcel>(size)
      17 -> arrayOfNulls<Scope>(size)
      18 -> arrayOfNulls<TelemetryData>(size)
      19 -> arrayOfNulls<MethodInvocation>(size)
      22 -> arrayOfNulls<RootTelemetryConfiguration>(size)
      24 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size)
      25 -> arrayOfNulls<GetServiceRequest>(size)
      else -> throw IllegalArgumentException("Unknown parcel kind $kind")
   } as Array<T?>
}
