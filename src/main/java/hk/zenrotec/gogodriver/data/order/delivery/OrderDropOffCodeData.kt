/*
 * ORMLite row that maps an order id, the table's primary key, to its drop-off code.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "order_drop_off_code")
data class OrderDropOffCodeData(
    @DatabaseField(id = true, columnName = "order_id")
    var orderId: String = "",
    @DatabaseField(columnName = "drop_off_code")
    var dropOffCode: String = ""
)
