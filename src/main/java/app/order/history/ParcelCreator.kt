package app.order.history

import android.accounts.Account
import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.binding2.ParcelReader
import app.binding2.ParcelUtils
import app.common.ActionInfo
import app.common.CheckedItem
import app.common.DelayedTask
import app.data.StringMapHolder
import app.delivery.DeliveryFilterOption
import app.delivery.DeliveryMode
import app.delivery.DeliveryScope
import app.delivery.DeliverySearch
import app.delivery.DeliverySort
import app.delivery.DeliveryStatus
import app.delivery.DeliveryStatusFilter
import app.format.FormatSettings
import app.layout.ChildLayoutParams
import app.layout.ItemLayoutParams
import app.layout.LayoutAnchor
import app.order.amendment.PriceItem
import app.order.ui.FilterOption
import app.service.AccountRequest
import app.service.CapabilityConfig
import app.service.CapabilityFlags
import app.service.ClientSettings
import app.service.ConnectionInfo
import app.service.ResultList
import app.service.ServiceCallback
import app.service.SessionInfo
import app.service.StatusMessage
import app.status.PendingAction
import app.status.StatusFlags
import app.status.VisibilityState
import app.view.ParcelableInt
import app.widget.SavedState
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale

/**
 * Shared creator for several parcelable types; [kind] selects which type is read.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

   companion object {
      @JvmStatic
      fun writeSettings(settings: ClientSettings, parcel: Parcel, flags: Int) {
         // The field ids written here must stay in step with those read by kind 25 of
         // createFromParcel. Neither side uses id 9, and the reader skips any id it does not know
         // rather than failing.
         val start = ParcelUtils.beginObjectHeader(parcel, 20293)
         val versionCode = settings.versionCode
         // Each fixed-width field is a short header carrying the id and a payload size of 4 bytes,
         // followed by the int itself.
         ParcelUtils.writeShortField(parcel, 1, 4)
         parcel.writeInt(versionCode)
         val gravity = settings.gravity
         ParcelUtils.writeShortField(parcel, 2, 4)
         parcel.writeInt(gravity)
         val dialogTheme = settings.dialogTheme
         ParcelUtils.writeShortField(parcel, 3, 4)
         parcel.writeInt(dialogTheme)
         ParcelUtils.writeString(parcel, 4, settings.accountName)
         ParcelUtils.writeBinder(parcel, 5, settings.token)
         ParcelUtils.writeParcelableArray(parcel, 6, settings.supportedGplusIds, flags)
         ParcelUtils.writeBundle(parcel, 7, settings.giftedAppsOptions)
         ParcelUtils.writeParcelable(parcel, 8, settings.credential, flags)
         ParcelUtils.writeParcelableArray(parcel, 10, settings.connectedBankAccounts, flags)
         ParcelUtils.writeParcelableArray(parcel, 11, settings.dynamicLinkPrefixes, flags)
         // Booleans go out as a 4-byte int, 1 for true and 0 for false, which readBoolean takes
         // back on the reading side.
         val ignoreIfSuperAuthNeeded = if (settings.ignoreIfSuperAuthNeeded) 1 else 0
         ParcelUtils.writeShortField(parcel, 12, 4)
         parcel.writeInt(ignoreIfSuperAuthNeeded)
         val versionCode2 = settings.versionCode2
         ParcelUtils.writeShortField(parcel, 13, 4)
         parcel.writeInt(versionCode2)
         val freshlyFinished = if (settings.freshlyFinished) 1 else 0
         ParcelUtils.writeShortField(parcel, 14, 4)
         parcel.writeInt(freshlyFinished)
         ParcelUtils.writeString(parcel, 15, settings.personalized)
         // Closes the object opened at start; on the reading side readObjectHeader returns the end
         // of this frame, and the field loops stop there.
         ParcelUtils.finishObjectHeader(parcel, start)
      }
   }

   /**
    * Kinds read with ParcelReader.readObjectHeader tolerate unknown, missing or reordered field
    * ids. All other kinds are raw sequential reads, so they must keep exactly the order and types
    * the writer used; one extra or missing read shifts every later value.
    */
   override fun createFromParcel(parcel: Parcel): Any = when (kind) {
      0 -> {
         // Both lists are count-prefixed ints. A count of 0 gives an empty list, never null, and a
         // negative count makes the ArrayList constructor throw IllegalArgumentException.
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
         // readSerializable returns null for a null that was written, so start or end may be null.
         val start = parcel.readSerializable() as Calendar?
         val end = parcel.readSerializable() as Calendar?
         RangeFilter(value, firstList, secondList, start, end)
      }
      1 -> {
         // Every default assigned here is replaced by a read below; from resourceId on, the order
         // must match the writer field for field.
         val settings = FormatSettings(0)
         settings.alpha = 255
         settings.number = -2
         settings.maxCharacterCount = -2
         settings.maxNumber = -2
         settings.visible = true
         settings.resourceId = parcel.readInt()
         // The nullable fields go through readSerializable so that a written null comes back as
         // null instead of 0 or false.
         settings.backgroundColor = parcel.readSerializable() as Int?
         settings.textColor = parcel.readSerializable() as Int?
         settings.textAppearanceResId = parcel.readSerializable() as Int?
         settings.shapeAppearanceResId = parcel.readSerializable() as Int?
         settings.shapeAppearanceOverlayResId = parcel.readSerializable() as Int?
         settings.largeTextAppearanceResId = parcel.readSerializable() as Int?
         settings.largeShapeAppearanceResId = parcel.readSerializable() as Int?
         settings.alpha = parcel.readInt()
         settings.text = parcel.readString()
         settings.number = parcel.readInt()
         settings.maxCharacterCount = parcel.readInt()
         settings.maxNumber = parcel.readInt()
         settings.contentDescription = parcel.readString()
         settings.contentDescriptionForText = parcel.readString()
         settings.contentDescriptionPluralResId = parcel.readInt()
         settings.gravity = parcel.readSerializable() as Int?
         settings.width = parcel.readSerializable() as Int?
         settings.height = parcel.readSerializable() as Int?
         settings.largeWidth = parcel.readSerializable() as Int?
         settings.largeHeight = parcel.readSerializable() as Int?
         settings.horizontalOffset = parcel.readSerializable() as Int?
         settings.verticalOffset = parcel.readSerializable() as Int?
         settings.largeTextHorizontalOffset = parcel.readSerializable() as Int?
         settings.horizontalOffsetWithText = parcel.readSerializable() as Int?
         settings.verticalOffsetWithText = parcel.readSerializable() as Int?
         settings.visible = parcel.readSerializable() as Boolean?
         settings.locale = parcel.readSerializable() as Locale?
         settings.autoAdjust = parcel.readSerializable() as Boolean?
         settings
      }
      2 -> {
         // As in kind 1, these defaults are all replaced by the reads below; the flex fields come
         // first and the margins and size last.
         val params = ItemLayoutParams(0, 0, 0)
         params.order = 1
         params.growFactor = 0.0f
         params.shrinkFactor = 1.0f
         params.alignSelf = -1
         params.basisPercent = -1.0f
         params.minWidth = -1
         params.minHeight = -1
         params.maxWidth = 16777215
         params.maxHeight = 16777215
         params.order = parcel.readInt()
         params.growFactor = parcel.readFloat()
         params.shrinkFactor = parcel.readFloat()
         params.alignSelf = parcel.readInt()
         params.basisPercent = parcel.readFloat()
         params.minWidth = parcel.readInt()
         params.minHeight = parcel.readInt()
         params.maxWidth = parcel.readInt()
         params.maxHeight = parcel.readInt()
         // wrapBefore is stored as one byte; any nonzero value reads as true.
         params.wrapBefore = parcel.readByte().toInt() != 0
         params.bottomMargin = parcel.readInt()
         params.leftMargin = parcel.readInt()
         params.rightMargin = parcel.readInt()
         params.topMargin = parcel.readInt()
         params.height = parcel.readInt()
         params.width = parcel.readInt()
         params
      }
      3 -> {
         // Unlike kind 2 there is no order field here, so the first value read is growFactor.
         val params = ChildLayoutParams(-2, -2)
         params.growFactor = 0.0f
         params.shrinkFactor = 1.0f
         params.alignSelf = -1
         params.basisPercent = -1.0f
         params.maxWidth = 16777215
         params.maxHeight = 16777215
         params.growFactor = parcel.readFloat()
         params.shrinkFactor = parcel.readFloat()
         params.alignSelf = parcel.readInt()
         params.basisPercent = parcel.readFloat()
         params.minWidth = parcel.readInt()
         params.minHeight = parcel.readInt()
         params.maxWidth = parcel.readInt()
         params.maxHeight = parcel.readInt()
         params.wrapBefore = parcel.readByte().toInt() != 0
         params.bottomMargin = parcel.readInt()
         params.leftMargin = parcel.readInt()
         params.rightMargin = parcel.readInt()
         params.topMargin = parcel.readInt()
         params.height = parcel.readInt()
         params.width = parcel.readInt()
         params
      }
      4 -> {
         val anchor = LayoutAnchor()
         anchor.position = parcel.readInt()
         anchor.offset = parcel.readInt()
         anchor
      }
      5 -> {
         // The constructor consumes its own part of the parcel before mValue is read; readValue
         // returns null where a null was written.
         val value = ParcelableInt(parcel)
         value.mValue = parcel.readValue(ParcelableInt::class.java.classLoader) as Int?
         value
      }
      6 -> {
         // A null key, entry key or entry value throws NullPointerException through !!. A repeated
         // entry key keeps the last value, so the map can end up smaller than count; iteration
         // follows the parcel order.
         val key = parcel.readString()!!
         val count = parcel.readInt()
         val map = LinkedHashMap<String, String>(count)
         for (i in 0 until count) {
            val entryKey = parcel.readString()!!
            val entryValue = parcel.readString()!!
            map[entryKey] = entryValue
         }
         StringMapHolder(key, map)
      }
      7 -> {
         // Fields are read until the position reaches end. An id that repeats overwrites the
         // earlier value, and an id that never appears leaves the default set here, such as an
         // expiration of 0.
         val end = ParcelReader.readObjectHeader(parcel)
         var id: String? = null
         var token: String? = null
         var email: String? = null
         var name: String? = null
         var photoUri: Uri? = null
         var authCode: String? = null
         var hashedId: String? = null
         var scopes: ArrayList<Scope>? = null
         var givenName: String? = null
         var familyName: String? = null
         var expiration = 0L
         var versionCode = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            // The low 16 bits of a field header hold the field id.
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> id = ParcelReader.readString(parcel, header)
               3 -> token = ParcelReader.readString(parcel, header)
               4 -> email = ParcelReader.readString(parcel, header)
               5 -> name = ParcelReader.readString(parcel, header)
               6 -> photoUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR) as Uri?
               7 -> authCode = ParcelReader.readString(parcel, header)
               8 -> expiration = ParcelReader.readLong(parcel, header)
               9 -> hashedId = ParcelReader.readString(parcel, header)
               10 -> scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR)
               11 -> givenName = ParcelReader.readString(parcel, header)
               12 -> familyName = ParcelReader.readString(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         GoogleSignInAccount(versionCode, id, token, email, name, photoUri, authCode, expiration, hashedId, scopes, givenName, familyName)
      }
      8 -> {
         val id = parcel.readInt()
         // Each flag takes a full int; any nonzero value reads as true.
         val enabled = parcel.readInt() != 0
         val pickupEnabled = parcel.readInt() != 0
         val dropOffEnabled = parcel.readInt() != 0
         val scheduledEnabled = parcel.readInt() != 0
         val immediateEnabled = parcel.readInt() != 0
         val cashEnabled = parcel.readInt() != 0
         val creditEnabled = parcel.readInt() != 0
         val notifyEnabled = parcel.readInt() != 0
         val optionCount = parcel.readInt()
         val options = LinkedHashMap<String?, Boolean>(optionCount)
         for (i in 0 until optionCount) {
            // The key is evaluated before the value, so each entry is a string followed by an int;
            // a null key is allowed here.
            options[parcel.readString()] = parcel.readInt() != 0
         }
         val minDistance = parcel.readInt()
         val maxDistance = parcel.readInt()
         val pickupCount = parcel.readInt()
         val pickupRegions = ArrayList<Region>(pickupCount)
         for (i in 0 until pickupCount) {
            // Regions are read back to back with Region.CREATOR and no per-element marker, so each
            // list holds exactly count entries.
            pickupRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val dropOffCount = parcel.readInt()
         val dropOffRegions = ArrayList<Region>(dropOffCount)
         for (i in 0 until dropOffCount) {
            dropOffRegions.add(Region.CREATOR.createFromParcel(parcel))
         }
         val radius = parcel.readInt()
         // The int is a presence flag read before the double: 0 yields null and no double is
         // consumed.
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
            // VehicleType.valueOf throws IllegalArgumentException for a name it does not know, and
            // a null name throws through !!; the same holds for ServiceType below.
            vehicleTypes[VehicleType.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
         }
         val serviceCount = parcel.readInt()
         val serviceTypes = LinkedHashMap<ServiceType, Boolean>(serviceCount)
         for (i in 0 until serviceCount) {
            serviceTypes[ServiceType.valueOf(parcel.readString()!!)] = parcel.readInt() != 0
         }
         // Unlike minPrice, minFare has no presence flag and is never null.
         val minFare = parcel.readDouble()
         FilterOption(id, enabled, pickupEnabled, dropOffEnabled, scheduledEnabled, immediateEnabled, cashEnabled,
               creditEnabled, notifyEnabled, options, minDistance, maxDistance, pickupRegions, dropOffRegions,
               radius, minPrice, regions, nearbyRegions, excludedRegions, sortByDistance, sortByPrice,
               vehicleTypes, serviceTypes, minFare)
      }
      9 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var intent: PendingIntent? = null
         var versionCode = 0
         var code = 0
         var message: String? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> code = ParcelReader.readInt(parcel, header)
               3 -> intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
               4 -> message = ParcelReader.readString(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         ActionInfo(versionCode, code, intent, message)
      }
      10 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         // If field 3 is absent the delay stays -1.
         var delay = -1L
         var version = 0
         var name: String? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> name = ParcelReader.readString(parcel, header)
               2 -> version = ParcelReader.readInt(parcel, header)
               3 -> delay = ParcelReader.readLong(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         DelayedTask(name, version, delay)
      }
      11 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var checked = false
         var index = 0
         var name: String? = null
         var count = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> checked = ParcelReader.readBoolean(parcel, header)
               2 -> name = ParcelReader.readString(parcel, header)
               3 -> count = ParcelReader.readInt(parcel, header)
               4 -> index = ParcelReader.readInt(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         // The constructor takes the values in a different order from their field ids: name,
         // count, index, checked against ids 2, 3, 4, 1.
         CheckedItem(name, count, index, checked)
      }
      // Arguments are evaluated left to right, so the parcel holds a string, then an int, then a
      // serialized BigDecimal that may be null.
      12 -> PriceItem(parcel.readString(), parcel.readInt(), parcel.readSerializable() as BigDecimal?)
      13 -> DeliveryFilterOption(parcel.readInt() != 0, parcel.readInt() != 0)
      // Stored as the constant's name; an unknown name throws IllegalArgumentException and a null
      // one NullPointerException.
      14 -> DeliverySort.valueOf(parcel.readString()!!)
      15 -> {
         val first = parcel.readString()
         val second = parcel.readString()
         val fromCount = parcel.readInt()
         // This list uses the Region class from the delivery package, not the one imported for
         // kind 8.
         val fromRegions = ArrayList<hk.zenrotec.gogodriver.data.delivery.Region>(fromCount)
         for (i in 0 until fromCount) {
            fromRegions.add(hk.zenrotec.gogodriver.data.delivery.Region.CREATOR.createFromParcel(parcel))
         }
         val toCount = parcel.readInt()
         val toRegions = ArrayList<hk.zenrotec.gogodriver.data.delivery.Region>(toCount)
         for (i in 0 until toCount) {
            toRegions.add(hk.zenrotec.gogodriver.data.delivery.Region.CREATOR.createFromParcel(parcel))
         }
         val sort = DeliverySort.CREATOR.createFromParcel(parcel)
         val enabled = parcel.readInt() != 0
         val mode = DeliveryMode.valueOf(parcel.readString()!!)
         val scope = DeliveryScope.valueOf(parcel.readString()!!)
         DeliverySearch(first, second, fromRegions, toRegions, sort, enabled, mode, scope)
      }
      // The boolean int comes first, then a presence int; 0 means no status and no name is read.
      16 -> DeliveryStatusFilter(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else DeliveryStatus.valueOf(parcel.readString()!!))
      17 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var text: String? = null
         var versionCode = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> text = ParcelReader.readString(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         StatusMessage(versionCode, text)
      }
      18 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var sessions: ArrayList<SessionInfo>? = null
         var versionCode = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> sessions = ParcelReader.readTypedList(parcel, header, SessionInfo.CREATOR)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         ResultList(versionCode, sessions)
      }
      19 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         // If field 9 is absent the index stays -1, while the other numeric fields default to 0.
         var index = -1
         var type = 0
         var code = 0
         var status = 0
         var flags = 0
         var name: String? = null
         var description: String? = null
         var startTime = 0L
         var endTime = 0L
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> type = ParcelReader.readInt(parcel, header)
               2 -> code = ParcelReader.readInt(parcel, header)
               3 -> status = ParcelReader.readInt(parcel, header)
               4 -> startTime = ParcelReader.readLong(parcel, header)
               5 -> endTime = ParcelReader.readLong(parcel, header)
               6 -> name = ParcelReader.readString(parcel, header)
               7 -> description = ParcelReader.readString(parcel, header)
               8 -> flags = ParcelReader.readInt(parcel, header)
               9 -> index = ParcelReader.readInt(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         SessionInfo(type, code, status, startTime, endTime, name, description, flags, index)
      }
      20 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var account: Account? = null
         var versionCode = 0
         var mode = 0
         var signInAccount: GoogleSignInAccount? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> account = ParcelReader.readParcelable(parcel, header, Account.CREATOR) as Account?
               3 -> mode = ParcelReader.readInt(parcel, header)
               4 -> signInAccount = ParcelReader.readParcelable(parcel, header,
                     GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         AccountRequest(versionCode, account, mode, signInAccount)
      }
      21 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var versionCode = 0
         var resolved = false
         var completed = false
         var binder: IBinder? = null
         var actionInfo: ActionInfo? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> binder = ParcelReader.readBinder(parcel, header)
               3 -> actionInfo = ParcelReader.readParcelable(parcel, header, ActionInfo.CREATOR) as ActionInfo?
               4 -> resolved = ParcelReader.readBoolean(parcel, header)
               5 -> completed = ParcelReader.readBoolean(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         ServiceCallback(versionCode, binder, actionInfo, resolved, completed)
      }
      22 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var versionCode = 0
         var primary = false
         var secondary = false
         var level = 0
         var limit = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> primary = ParcelReader.readBoolean(parcel, header)
               3 -> secondary = ParcelReader.readBoolean(parcel, header)
               4 -> level = ParcelReader.readInt(parcel, header)
               5 -> limit = ParcelReader.readInt(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         CapabilityFlags(versionCode, primary, secondary, level, limit)
      }
      23 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var extras: Bundle? = null
         var config: CapabilityConfig? = null
         var status = 0
         var tasks: Array<DelayedTask>? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> extras = ParcelReader.readBundle(parcel, header)
               2 -> tasks = ParcelReader.readTypedArray(parcel, header, DelayedTask.CREATOR) as Array<DelayedTask>?
               3 -> status = ParcelReader.readInt(parcel, header)
               4 -> config = ParcelReader.readParcelable(parcel, header, CapabilityConfig.CREATOR) as CapabilityConfig?
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         val info = ConnectionInfo()
         info.extras = extras
         info.tasks = tasks
         info.status = status
         info.config = config
         info
      }
      24 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var flags: CapabilityFlags? = null
         var ids: IntArray? = null
         var otherIds: IntArray? = null
         var enabled = false
         var required = false
         var count = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> flags = ParcelReader.readParcelable(parcel, header, CapabilityFlags.CREATOR) as CapabilityFlags?
               2 -> enabled = ParcelReader.readBoolean(parcel, header)
               3 -> required = ParcelReader.readBoolean(parcel, header)
               4 -> {
                  val size = ParcelReader.readSize(parcel, header)
                  val position = parcel.dataPosition()
                  // A zero payload size means the array was written as null. Otherwise the
                  // position is moved to the field's end after createIntArray, so any bytes beyond
                  // the array's own length prefix and elements are skipped and the next header is
                  // read from the right place.
                  if (size == 0) {
                     ids = null
                  } else {
                     ids = parcel.createIntArray()
                     parcel.setDataPosition(position + size)
                  }
               }
               5 -> count = ParcelReader.readInt(parcel, header)
               6 -> {
                  val size = ParcelReader.readSize(parcel, header)
                  val position = parcel.dataPosition()
                  if (size == 0) {
                     otherIds = null
                  } else {
                     otherIds = parcel.createIntArray()
                     parcel.setDataPosition(position + size)
                  }
               }
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         CapabilityConfig(flags, enabled, required, ids, count, otherIds)
      }
      25 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         // If a field is absent, it keeps these defaults: an empty Bundle for extras and the
         // shared ClientSettings arrays for scopes and tasks, not null.
         var extras: Bundle? = Bundle()
         var scopes: Array<Scope>? = ClientSettings.DEFAULT_SCOPES
         var primaryTasks: Array<DelayedTask>? = ClientSettings.DEFAULT_TASKS
         var accountName: String? = null
         var token: IBinder? = null
         var account: Account? = null
         var personalized: String? = null
         var versionCode = 0
         var gravity = 0
         var dialogTheme = 0
         var ignoreIfSuperAuthNeeded = false
         var versionCode2 = 0
         var freshlyFinished = false
         // Set before the loop from the default, so when only field 10 is present the secondary
         // tasks stay ClientSettings.DEFAULT_TASKS rather than following the primary tasks that
         // were read.
         var secondaryTasks: Array<DelayedTask>? = primaryTasks
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> gravity = ParcelReader.readInt(parcel, header)
               3 -> dialogTheme = ParcelReader.readInt(parcel, header)
               4 -> accountName = ParcelReader.readString(parcel, header)
               5 -> token = ParcelReader.readBinder(parcel, header)
               6 -> scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
               7 -> extras = ParcelReader.readBundle(parcel, header)
               8 -> account = ParcelReader.readParcelable(parcel, header, Account.CREATOR) as Account?
               10 -> primaryTasks = ParcelReader.readTypedArray(parcel, header, DelayedTask.CREATOR) as Array<DelayedTask>?
               11 -> secondaryTasks = ParcelReader.readTypedArray(parcel, header, DelayedTask.CREATOR) as Array<DelayedTask>?
               12 -> ignoreIfSuperAuthNeeded = ParcelReader.readBoolean(parcel, header)
               13 -> versionCode2 = ParcelReader.readInt(parcel, header)
               14 -> freshlyFinished = ParcelReader.readBoolean(parcel, header)
               15 -> personalized = ParcelReader.readString(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         ClientSettings(versionCode, gravity, dialogTheme, accountName, token, scopes, extras, account, primaryTasks,
               secondaryTasks, ignoreIfSuperAuthNeeded, versionCode2, freshlyFinished, personalized)
      }
      26 -> {
         // SavedState consumes its own state from the parcel first; position is the last int.
         val state = SavedState(parcel)
         state.position = parcel.readInt()
         state
      }
      27 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var visible = false
         var reason = 0
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> visible = ParcelReader.readBoolean(parcel, header)
               2 -> reason = ParcelReader.readInt(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         VisibilityState(visible, reason)
      }
      28 -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var intent: PendingIntent? = null
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            // Only field 1 carries data; every other id is skipped, and a repeated field 1 keeps
            // the last intent.
            if ((header and 0xFFFF) != 1) {
               ParcelReader.skipField(parcel, header)
               continue
            }
            intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
         }
         ParcelReader.ensureAtEnd(parcel, end)
         PendingAction(intent)
      }
      else -> {
         val end = ParcelReader.readObjectHeader(parcel)
         var versionCode = 0
         var enabled = false
         while (parcel.dataPosition() < end) {
            val header = parcel.readInt()
            when (header and 0xFFFF) {
               1 -> versionCode = ParcelReader.readInt(parcel, header)
               2 -> enabled = ParcelReader.readBoolean(parcel, header)
               else -> ParcelReader.skipField(parcel, header)
            }
         }
         ParcelReader.ensureAtEnd(parcel, end)
         StatusFlags(versionCode, enabled)
      }
   }

   /**
    * Must map each kind to the same type as createFromParcel, or arrays built through this creator
    * will not match the objects it reads.
    */
   override fun newArray(size: Int): Array<out Any?> = when (kind) {
      0 -> arrayOfNulls<RangeFilter>(size)
      1 -> arrayOfNulls<FormatSettings>(size)
      2 -> arrayOfNulls<ItemLayoutParams>(size)
      3 -> arrayOfNulls<ChildLayoutParams>(size)
      4 -> arrayOfNulls<LayoutAnchor>(size)
      5 -> arrayOfNulls<ParcelableInt>(size)
      6 -> arrayOfNulls<StringMapHolder>(size)
      7 -> arrayOfNulls<GoogleSignInAccount>(size)
      8 -> arrayOfNulls<FilterOption>(size)
      9 -> arrayOfNulls<ActionInfo>(size)
      10 -> arrayOfNulls<DelayedTask>(size)
      11 -> arrayOfNulls<CheckedItem>(size)
      12 -> arrayOfNulls<PriceItem>(size)
      13 -> arrayOfNulls<DeliveryFilterOption>(size)
      14 -> arrayOfNulls<DeliverySort>(size)
      15 -> arrayOfNulls<DeliverySearch>(size)
      16 -> arrayOfNulls<DeliveryStatusFilter>(size)
      17 -> arrayOfNulls<StatusMessage>(size)
      18 -> arrayOfNulls<ResultList>(size)
      19 -> arrayOfNulls<SessionInfo>(size)
      20 -> arrayOfNulls<AccountRequest>(size)
      21 -> arrayOfNulls<ServiceCallback>(size)
      22 -> arrayOfNulls<CapabilityFlags>(size)
      23 -> arrayOfNulls<ConnectionInfo>(size)
      24 -> arrayOfNulls<CapabilityConfig>(size)
      25 -> arrayOfNulls<ClientSettings>(size)
      26 -> arrayOfNulls<SavedState>(size)
      27 -> arrayOfNulls<VisibilityState>(size)
      28 -> arrayOfNulls<PendingAction>(size)
      else -> arrayOfNulls<StatusFlags>(size)
   }
}
