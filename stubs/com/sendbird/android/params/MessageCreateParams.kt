// Stands in for the Sendbird Chat SDK's message parameters (UserMessageCreateParams,
// FileMessageCreateParams, PreviousMessageListQueryParams), which no registry serves.
package com.sendbird.android.params

import java.io.File

class UserMessageCreateParams(var message: String) {
    var data: String? = null
    var customType: String? = null
    var translationTargetLanguages: List<String> = emptyList()
}

class FileMessageCreateParams {
    var file: File? = null
    var customType: String? = null
    var data: String? = null
}

class PreviousMessageListQueryParams {
    var limit: Int = 20
    var reverse: Boolean = false
}
