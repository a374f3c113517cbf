package debugmenu

import android.app.Activity
import android.content.Intent
import android.view.View
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import hk.zenrotec.gogodriver.debugtools.AppDetailDebugPageActivity

/**
 * A row of the debug menu: [index] 0 opens the feature-flag page, any other index the app detail
 * page.
 */
class DebugMenuClickListener(
    private val activity: Activity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val page = when (index) {
            0 -> FeatureFlagDebugPageActivity::class.java
            else -> AppDetailDebugPageActivity::class.java
        }
        activity.startActivity(Intent(activity, page))
    }
}
