package helpers

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import hk.zenrotec.ui.advertisement.AdvertisementItem
import hk.zenrotec.ui.advertisement.AdvertisementObject

/**
 * Parses the advertisement list the driver API returns (DriverRepository2.getAdvertisementList):
 * `{"ads": [{"id": ..., "<language key>": {advertisement item}, ...}]}`. Each ad keeps its id and
 * one AdvertisementItem per language key; every item takes the ad's id. (The same steps stand in
 * app.binding2.DrawableUtils.parseAdvertisements, where R8 merged them.)
 */
object AdvertisementParser {
    fun parse(json: String): List<AdvertisementObject> {
        val moshi = Moshi.Builder().build()

        val root = moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        ).fromJson(json) ?: return emptyList()

        // A missing or non-list "ads" entry gives an empty result.
        @Suppress("UNCHECKED_CAST")
        val listOfAd: List<Map<String, Any?>>? = root["ads"] as? List<Map<String, Any?>>

        val itemAdapter = moshi.adapter(AdvertisementItem::class.java)
        return listOfAd?.map { inputMap ->
            val inputId = (inputMap["id"] as? String).orEmpty()
            AdvertisementObject(
                inputId,
                inputMap.filterKeys { it != "id" }
                    .mapValues { (_, value) ->
                        itemAdapter.fromJsonValue(value)?.apply { id = inputId }
                    }
                    .filterValues { it != null }
                    .mapValues { it.value!! }
            )
        }.orEmpty()
    }
}
