package helpers

import android.app.Activity
import android.content.Intent
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity

/**
 * Opens the content pages of one content type (for example "announcement" or "promotion") in
 * ContentPageActivity, as a single tab titled after the type.
 */
fun openContentPage(activity: Activity, contentType: String) {
    val title = when (contentType) {
        "announcement" -> activity.getString(R.string.content_page_announcement)
        "promotion" -> activity.getString(R.string.content_page_promotion)
        "faq" -> activity.getString(R.string.content_page_faq)
        "supremePartner" -> activity.getString(R.string.content_page_supreme_partner)
        else -> ""
    }
    val intent = Intent(activity, ContentPageActivity::class.java)
    intent.putExtra("announcement_header_key", title)
    // The tab-name and type arrays are parallel, one entry per tab.
    intent.putExtra("announcement_tabs_name_key", arrayOf(title))
    intent.putExtra("announcement_tabs_contentful_type_key", arrayOf(contentType))
    activity.startActivity(intent)
}

/** Opens the frequently asked questions, the content pages of type "faq". */
fun openFaq(activity: Activity) {
    openContentPage(activity, "faq")
}
