/*
 * Models one transaction record that can be read from JSON through Moshi's generated adapter,
 * stored as a row of the history_withdraw table through ORMLite, and passed between Android
 * components as a Parcelable. Price and Status use custom persisters for the database and are
 * written by hand for the parcel. writeToParcel and CREATOR must handle fields in exactly the same
 * order, with each nullable Int and the status preceded by a 0/1 presence flag.
 */
package hk.zenrotec.gogodriver.data.topup

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.persisters.PricePersister
import hk.zenrotec.gogodriver.data.persisters.RequestStatusPersister
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "history_withdraw")
data class Transaction(
  @DatabaseField(columnName = "idText", id = true) override val id: Int = 0,
  @DatabaseField(columnName = "status", persisterClass = RequestStatusPersister::class)
  override val status: Status?,
  @DatabaseField(columnName = "price", persisterClass = PricePersister::class)
  val amount: Price,
  @Json(name = "bonus_coins") @DatabaseField(columnName = "bonus_coins") val bonusCoins: Int? = null,
  @Json(name = "rejection_reason_text") @DatabaseField(columnName = "rejection_reason") val rejectionReason: String? = null,
  @Json(name = "created_at") @DatabaseField(columnName = "created_at") override val createdAt: Date,
  @Json(name = "transaction_type") @DatabaseField(columnName = "transaction_type") val transactionType: String,
  @Json(name = "transaction_method") @DatabaseField(columnName = "transaction_method") val transactionMethod: String? = null,
  @Json(name = "cutoff_date") @DatabaseField(columnName = "cutoff_date") val cutoffDate: Date? = null,
  @Json(name = "message") @DatabaseField(columnName = "message") val message: String? = null,
  @Json(name = "order_request_id") @DatabaseField(columnName = "order_request_id") val orderRequestId: Int? = null,
  @Json(name = "order_request_nid") @DatabaseField(columnName = "order_request_nid") val orderRequestNId: String? = null,
  @Json(name = "invoice_no") @DatabaseField(columnName = "invoice_no") val invoiceNo: String? = null,
  @DatabaseField(columnName = "type") var type: Int? = 0,
  @Json(name = "tid") @DatabaseField(columnName = "tid") val tid: String? = null
): RequestStatus(), Parcelable {

  // ORMLite builds rows through a no-argument constructor and then sets the annotated fields; this
  // one passes an empty Price, the current time for both dates and zero for bonusCoins and type.
  constructor() : this(0, null, Price("", 0.0), 0, null, Date(), "", "", Date(), "", null, null, null, 0, null)

  fun displayOrderId(): String? {
    // Prefers tid whenever it is non-null, so a record with tid null and orderRequestNId "A1"
    // shows "A1"; the result is null only when both are null.
    return if (tid == null) orderRequestNId else tid
  }

  // Unwraps the numeric value held inside the Price.
  override fun getAmount(): Double {
    return amount.amount
  }

  // Field order here defines the parcel layout, so a new field must go at the same position in
  // createFromParcel. Strings go through writeString, which accepts null, while nullable Ints and
  // status get an explicit presence flag first.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    if (status == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // Status is written by its name and rebuilt with Status.valueOf, so renaming a constant
      // breaks parcels that still hold the old name.
      dest.writeString(status.name)
    }
    amount.writeToParcel(dest, flags)
    if (bonusCoins == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(bonusCoins)
    }
    dest.writeString(rejectionReason)
    dest.writeSerializable(createdAt)
    dest.writeString(transactionType)
    dest.writeString(transactionMethod)
    dest.writeSerializable(cutoffDate)
    dest.writeString(message)
    if (orderRequestId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(orderRequestId)
    }
    dest.writeString(orderRequestNId)
    dest.writeString(invoiceNo)
    if (type == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(type!!)
    }
    dest.writeString(tid)
  }

  // Zero means the parcel carries no file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
      // Reads in exactly the order writeToParcel wrote. createdAt is cast to a non-null Date and
      // transactionType uses !!, so a parcel missing either one throws.
      override fun createFromParcel(src: Parcel) = Transaction(
          src.readInt(),
          if (src.readInt() == 0) null else Status.valueOf(src.readString()!!),
          parcelableCreator<Price>().createFromParcel(src),
          if (src.readInt() == 0) null else src.readInt(),
          src.readString(),
          src.readSerializable() as Date,
          src.readString()!!,
          src.readString(),
          src.readSerializable() as Date?,
          src.readString(),
          if (src.readInt() == 0) null else src.readInt(),
          src.readString(),
          src.readString(),
          if (src.readInt() == 0) null else src.readInt(),
          src.readString()
      )

      // Slots start as null until the framework fills them.
      override fun newArray(size: Int): Array<Transaction?> {
        return arrayOfNulls(size)
      }
    }
  }
}
