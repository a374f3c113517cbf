/*
 * Holds one driver subscription record, read from JSON through Moshi and stored as a row of the
 * driver_subscription table through ORMLite. Every field except the row id and subscriptionId
 * defaults to null, so a partial payload still builds an object.
 */
package hk.zenrotec.gogodriver.data.driver

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * previousTier reads JSON key name_i18n_key but is stored in column previous_tier_name, so the
 * JSON name and the column name differ for that field.
 */
@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "driver_subscription")
data class DriverSubscription(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,

    @Json(name = "subscription_id")
    @DatabaseField(columnName = "subscription_id")
    val subscriptionId: String,

    @Json(name = "amount")
    @DatabaseField(columnName = "amount")
    val amount: Double? = null,

    @Json(name = "current_period_end")
    @DatabaseField(columnName = "current_period_end")
    val currentPeriodEnd: String? = null,


    @Json(name = "name")
    @DatabaseField(columnName = "name")
    val name: String? = null,

    @Json(name = "plan_type")
    @DatabaseField(columnName = "plan_type")
    val planType: String? = null,

    @Json(name = "start_date")
    @DatabaseField(columnName = "start_date")
    val startDate: String? = null,

    @Json(name = "status")
    @DatabaseField(columnName = "status")
    val status: String? = null,

    @Json(name = "grace_period_end")
    @DatabaseField(columnName = "grace_period_end")
    val gracePeriodEnd: String? = null,

    @Json(name = "name_i18n_key")
    @DatabaseField(columnName = "previous_tier_name")
    val previousTier: String? = null,

    @Json(name = "remark")
    @DatabaseField(columnName = "remark")
    val remark: String? = null,
) {
    /**
     * No-argument constructor for ORMLite, which builds rows reflectively; it sets id to 0 and
     * subscriptionId to "0" before column values are filled in.
     */
    constructor() : this(0, "0")

    /**
     * Known values of the status field; status itself is a plain String and is not checked against
     * these.
     */
    companion object {
        const val STATUS_ACTIVE = "active"
        const val STATUS_TRIALING = "trialing"
        const val STATUS_INCOMPLETE = "incomplete"
        const val STATUS_INCOMPLETE_EXPIRED = "incomplete_expired"
        const val STATUS_CANCEL = "cancel_at_period_end"
    }
}
