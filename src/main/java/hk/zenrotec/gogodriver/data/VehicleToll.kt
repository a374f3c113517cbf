/*
 * Holds three decimal amounts, named van, mudou and mudou9, read from JSON.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class VehicleToll(
  val van: BigDecimal,
  val mudou: BigDecimal,
  val mudou9: BigDecimal
)
