/*
 * JSON model of a traffic report made of four collections. None is nullable, so its generated
 * adapter rejects missing or null arrays but accepts empty ones.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel

@JsonClass(generateAdapter = true)
data class TrafficCondition(
  @Json(name = "saturation_level")
  var saturationLevel: Collection<SaturationLevel>,
  @Json(name = "special_news")
  var specialNews: Collection<String>,

  @Json(name = "journey_time_indicators")
  var journeyTimeIndicators: Collection<TrafficJTI>,

  @Json(name = "speed_map")
  var speedMap: Collection<SpeedMapItem>

)
