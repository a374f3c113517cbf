package hk.zenrotec.gogodriver.data.net

import json.Json
import json.JsonClass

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
