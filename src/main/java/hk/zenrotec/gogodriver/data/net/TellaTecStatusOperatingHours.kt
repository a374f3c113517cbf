package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
``` kotlin
data class TellaTecStatusOperatingHours(
    @Json(name = "start") val startTime: String,
    @Json(name = "end") val endTime: String
)
```
 */
@JsonClass(generateAdapter = true)
public data class TellaTecStatusOperatingHours(
    @Json(name = "start") val startTime: String,
    @Json(name = "end") val endTime: String
)
