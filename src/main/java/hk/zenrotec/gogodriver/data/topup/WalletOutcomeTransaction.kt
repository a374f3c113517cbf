/*
 * Describes a wallet outcome record that Moshi reads and writes through a generated adapter and
 * that OrmLite stores as a row of history_wallet_outcome. Status and price are converted through
 * their persister classes. It extends RequestStatus, supplying id, status and createdAt as
 * overrides and the amount through getAmount.
 */
package hk.zenrotec.gogodriver.data.topup

import annotations.DisconnectHandler
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.Price
import hk.zenrotec.gogodriver.data.persisters.PricePersister
import hk.zenrotec.gogodriver.data.persisters.RequestStatusPersister
import java.util.Date

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "history_wallet_outcome")
@DisconnectHandler
data class WalletOutcomeTransaction(
    @DatabaseField(
        columnName = "idText",
        id = true
    )
    override var id: Int = 0,
    @DatabaseField(
        columnName = "status",
        persisterClass = RequestStatusPersister::class
    )
    override var status: Status?,
    @DatabaseField(
        columnName = "price",
        persisterClass = PricePersister::class
    )
    var amount: Price,
    @Json(name = "transaction_type")
    @DatabaseField(
        columnName = "transaction_type"
    )
    var transactionType: String?,
    @DatabaseField(
        columnName = "message"
    )
    var message: String?,
    @Json(name = "cutoff_date")
    @DatabaseField(
        columnName = "cutoff_date"
    )
    var cutoffDate: Date,
    @Json(name = "created_at")
    @DatabaseField(
        columnName = "created_at"
    )
    override var createdAt: Date
) : RequestStatus() {
    /**
     * OrmLite creates rows through a no-argument constructor and then sets the fields from
     * columns. These placeholder values (PENDING, an empty price, empty strings, the current time)
     * are replaced by the loaded values.
     */
    public constructor() : this(0, Status.PENDING, Price("", 0.0), "", "", Date(), Date())

    /**
     * Returns only the Double held inside the Price, dropping its other component.
     */
    override fun getAmount(): Double = this.amount.amount
}
