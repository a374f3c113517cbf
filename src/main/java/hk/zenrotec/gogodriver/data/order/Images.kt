package hk.zenrotec.gogodriver.data.order

import Md.o_2
import Md.s_2

import com.j256.ormlite.field.DatabaseField

@s_2(generateAdapter = true)
data class Images(
    @DatabaseField(columnName = "idText", generatedId = true)
    var id: Int = 0,
    @o_2(name = "large")
    @DatabaseField(columnName = "large")
    val large: String?,
    @o_2(name = "square_small")
    @DatabaseField(columnName = "square_small")
    val squareSmall: String?
) {
    /**
     * Unlike GoodsInformation, the no-argument constructor leaves both strings null.
     */
    constructor() : this(0, null, null)
}
