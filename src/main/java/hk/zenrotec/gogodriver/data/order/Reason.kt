package hk.zenrotec.gogodriver.data.order

import Md.o_2
import Md.s_2
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Used both as a JSON model and as an ORM table row.
 */
@s_2(generateAdapter = true)
@DatabaseTable(tableName = "order_reason")
data class Reason(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @o_2(name = "type") @DatabaseField(columnName = "reason_type")
    val type: Int?,
    @o_2(name = "name") @DatabaseField(columnName = "reason_name")
    val name: String?,
    @o_2(name = "other_reason") @DatabaseField(columnName = "other_reason")
    val otherReason: String?
) {
    /**
     * No-argument constructor for the ORM to create rows before it fills in the fields.
     */
    constructor() : this(0, null, null, null)
}
