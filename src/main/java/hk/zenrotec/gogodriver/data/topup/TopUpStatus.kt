/*
 * Records one top-up request, both as parsed from JSON via Moshi and as a row of the history_topup
 * table via ORMLite. The method, status and price columns go through dedicated persister classes.
 * As a RequestStatus subclass it supplies the id, status, creation date and a plain numeric
 * amount. Several JSON keys differ from their column names, for example rejection_reason_text is
 * stored in rejection_reason.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.persisters.PricePersister
import hk.zenrotec.gogodriver.data.persisters.RequestStatusPersister
import hk.zenrotec.gogodriver.data.persisters.TopUpMethodPersister
import java.util.Date

@DatabaseTable(tableName = "history_topup")
@JsonClass(generateAdapter = true)
data class TopUpStatus(@DatabaseField(columnName = "idText", id = true)
                       override var id: Int = 0,

                       @Json(name = "transaction_method")
                       @DatabaseField(
                               columnName = "transaction_method",
                               persisterClass = TopUpMethodPersister::class
                       )
                       var topUpMethod: TopUpMethod?,

                       @DatabaseField(
                               columnName = "status",
                               persisterClass = RequestStatusPersister::class
                       )
                       override var status: Status?,

                       @DatabaseField(columnName = "price", persisterClass = PricePersister::class)
                       var amount: Price,

                       @DatabaseField(columnName = "coins")
                       var coins: Int,

                       @Json(name = "bonus_coins")
                       @DatabaseField(columnName = "bonus_coins")
                       var bonusCoins: Int,

                       @Json(name = "package_name")
                       @DatabaseField(columnName = "package_name")
                       var packageName: String,

                       @DatabaseField(columnName = "notes")
                       var notes: String?,

                       @Json(name = "rejection_reason_text")
                       @DatabaseField(columnName = "rejection_reason")
                       var rejectionReason: String?,

                       @Json(name = "created_at")
                       @DatabaseField(columnName = "created_at")
                       override var createdAt: Date)
    : RequestStatus() {
    /**
     * Numeric value of [amount], as required by [RequestStatus].
     */
    override fun getAmount(): Double {
        // The Price wrapper is unwrapped to its numeric part, so any currency information it
        // carries is dropped here.
        return amount.amount
    }

    // ORMLite needs a no-argument constructor to instantiate rows before filling their fields. The
    // defaults are placeholders: ATM method, PENDING status, a zero price, zero coins, a null
    // rejection reason and the current time, all of which are overwritten when a row is loaded.
    constructor() : this(0, TopUpMethod.ATM, Status.PENDING, Price("", 0.0), 0, 0, "", "", null, Date())

}
