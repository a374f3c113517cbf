/*
 * Groups a position, title and advertisement; url is empty when actionLink is null.
 */
package advertisement.adapter

import hk.zenrotec.ui.advertisement.AdvertisementItem

class AdvertisementPayload(val position: Int, val title: String, val item: AdvertisementItem) {
    val url = item.actionLink ?: ""
}
