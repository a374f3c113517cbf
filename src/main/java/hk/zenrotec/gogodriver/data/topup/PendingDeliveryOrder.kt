/*
 * Holds the amount still pending on one order request. Moshi reads it from JSON, ORMLite stores it
 * as a row, and Android passes it between components as a Parcel. It extends RequestStatus,
 * supplying the overridden id, createdAt and status, and reports pendingAmount through getAmount.
 * Only the annotated fields become columns, so status is never stored in the table. Parcel writing
 * and reading must list the fields in the same order, because a Parcel holds no field names.
 */
package hk.zenrotec.gogodriver.data.topup

import android.os.Parcel
import android.os.Parcelable
import com.j256.ormlite.field.DatabaseField
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PendingDeliveryOrder(
    @DatabaseField(columnName = "idText", id = true)
    override var id: Int = 0,
    @Json(name = "order_request_id")
    @DatabaseField(columnName = "order_request_id")
    val orderRequestId: Int,
    @Json(name = "order_request_uuid")
    @DatabaseField(columnName = "order_request_uuid")
    val orderRequestUuid: String,
    @Json(name = "order_request_nid")
    @DatabaseField(columnName = "order_request_nid")
    val orderRequestNid: String = "",
    @Json(name = "pending_amount")
    @DatabaseField(columnName = "pending_amount")
    val pendingAmount: Double,
    @Json(name = "created_at")
    @DatabaseField(columnName = "created_at")
    override var createdAt: Date,
    override var status: Status? = null,
) : RequestStatus(), Parcelable {
    /**
     * This no-argument constructor is for libraries such as ORMLite that create instances by
     * reflection. It sets zeros, empty strings and the current time, which get replaced once the
     * column values are set.
     */
    @Suppress("unused")
    constructor() : this(0, 0, "", "", 0.0, Date())
    /**
     * The amount RequestStatus exposes is the pending amount itself.
     */
    override fun getAmount() = pendingAmount

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PendingDeliveryOrder> = Creator()
    }

    /**
     * The write order is id, request id, uuid, nid, amount, date, then status. A null status is
     * written as a single 0. A present status is written as a 1 followed by its enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(orderRequestId)
        dest.writeString(orderRequestUuid)
        dest.writeString(orderRequestNid)
        dest.writeDouble(pendingAmount)
        dest.writeSerializable(createdAt)
        status?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<PendingDeliveryOrder> {
        /**
         * Reads the fields back in the exact order writeToParcel wrote them. The leading int
         * decides whether an enum name follows. A null string where a value was expected throws,
         * because of `!!`.
         */
        override fun createFromParcel(source: Parcel) = PendingDeliveryOrder(
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readDouble(),
            source.readSerializable() as Date,
            if (source.readInt() == 0) null else Status.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<PendingDeliveryOrder>(size)
    }
}
