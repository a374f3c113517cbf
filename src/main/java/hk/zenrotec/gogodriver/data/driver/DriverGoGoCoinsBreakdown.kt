/*
 * Holds a driver's GoGo coin balances as one record that is both a JSON object keyed by the
 * property names and a row of the driver_go_go_coins_breakdowns table, with idText as its primary
 * key column. Properties are var so ORMLite can assign them after calling the no-argument
 * constructor.
 */
package hk.zenrotec.gogodriver.data.driver

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "driver_go_go_coins_breakdowns")
data class DriverGoGoCoinsBreakdown(
	@DatabaseField(id = true, columnName = "idText")
	var id: Int = 0,

	@DatabaseField(columnName = "usable_gogocoins_balance")
	var usableGogoCoins: Double,

	@DatabaseField(columnName = "available_gogocoins_balance")
	var availableGogoCoins: Double,

	@DatabaseField(columnName = "free_gogocoins_balance")
	var freeGogoCoins: Double,

	@DatabaseField(columnName = "pending_gogocoins_balance")
	var pendingGogoCoins: Double,

	@DatabaseField(columnName = "pending_cpf_balance")
	var pendingCPF: Double
) {
	// No-argument constructor for ORMLite
	constructor() : this(0, 0.0, 0.0, 0.0, 0.0, 0.0)
}
