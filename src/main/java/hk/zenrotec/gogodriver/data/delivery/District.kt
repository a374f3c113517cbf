package hk.zenrotec.gogodriver.data.delivery

import Md.o_2
import Md.s_2

/**
 * key is read from rgn_id, enName from name_en_us and zhHkName from name_zh_hk.
 */
@s_2(generateAdapter = true)
data class District(
    @field:o_2(name = "rgn_id")
    val key: Int,
    @field:o_2(name = "name_en_us")
    override val enName: String,
    @field:o_2(name = "name_zh_hk")
    override val zhHkName: String,
    val regions: List<Region>,
): Localizable
