package hk.zenrotec.gogodriver.data.net

import Md.o_2
import Md.s_2

@s_2(generateAdapter = true)
data class OrderActionBody(@o_2(name = "order_action") val orderAction: String, @o_2(name = "ref_code") val referenceCode: String? = null)
