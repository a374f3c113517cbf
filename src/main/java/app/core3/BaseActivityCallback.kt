package app.core3

import hk.zenrotec.gogodriver.R
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import hk.zenrotec.gogodriver.BaseActivity
import androidx.activity.result.ActivityResultCallback

/**
 * Callbacks of a [BaseActivity]: permission results selected by [kind], and window insets applied as padding.
 */
class BaseActivityCallback(
  val activity: BaseActivity,
  val kind: Int
) : OnApplyWindowInsetsListener, ActivityResultCallback<Set<String>> {

  /**
   * Every kind passes the result unchanged to updatePermissions.
   */
  override fun onActivityResult(result: Set<String>) {
    when (kind) {
      1 -> activity.updatePermissions(result)
      else -> activity.updatePermissions(result)
    }
  }

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // 655 is the mask of the inset types that are turned into padding.
    val appliedInsets = insets.getInsets(655)
    v.setBackgroundColor(activity.getColor(R.color.system_bars_background))
    v.setPadding(appliedInsets.left, appliedInsets.top, appliedInsets.right, appliedInsets.bottom)
    // Returning CONSUMED keeps these insets from being passed on to child views.
    return WindowInsetsCompat.CONSUMED
  }
}
