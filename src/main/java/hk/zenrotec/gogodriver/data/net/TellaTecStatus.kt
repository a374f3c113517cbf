package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

/**
``` kotlin
data class TellaTecStatus(
    val status: String
)
```
 */
@JsonClass(generateAdapter = true)
public data class TellaTecStatus(
    val status: String
)
