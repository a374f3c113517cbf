package util

import android.app.Activity
import helpers.openContentPage

/** Opens the pages about the Supreme Partner membership tier (content type "supremePartner"). */
fun openSupremePartner(activity: Activity) {
    openContentPage(activity, "supremePartner")
}
