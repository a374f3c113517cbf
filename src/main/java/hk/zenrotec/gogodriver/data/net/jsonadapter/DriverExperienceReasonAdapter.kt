/*
 * Builds a DriverExperienceReason from a JSON object holding a type string and a list of detail
 * strings, and writes it back as a flat map.
 */
package hk.zenrotec.gogodriver.data.net.jsonadapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import hk.zenrotec.gogodriver.data.order.DriverExperienceReason
import hk.zenrotec.gogodriver.data.order.DriverExperienceReasonDetail

class DriverExperienceReasonAdapter {

    /**
     * Yields null when type is not a string, when details is not a list, or when any detail is not
     * a string.
     */
    @FromJson
    fun fromJson(json: Map<String, Any?>) = (json[KEY_TYPE] as? String)?.let { type ->
        (json[KEY_DETAILS] as? List<Any?>)?.let { details ->
            if (details.all { it is String }) {
                DriverExperienceReason(
                    type = type,
                    details = details.map { item ->
                        DriverExperienceReasonDetail(item = item as String)
                    }
                )
            } else {
                null
            }
        }
    }

    /**
     * Details are joined with commas under the details_in_string key, so items late and rude
     * become "late,rude".
     */
    @ToJson
    fun toJson(x: DriverExperienceReason) =
        mapOf(
            KEY_TYPE to x.type,
            LOCAL_DETAILS to x.details.joinToString(separator = ",", transform = ::toItemText),
        )

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_DETAILS = "details"
        private const val LOCAL_DETAILS = "${KEY_DETAILS}_in_string"

        private fun toItemText(
            detail: DriverExperienceReasonDetail,
        ) =
            detail.item
    }

}
