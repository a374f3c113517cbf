/*
 * Calls owner.showTellaTec with the intent only when the current driver's tellaTecDriver is true,
 * the ORDER_ASSIGNMENT flag is on and the "is_order_assignment_mode" preference is true. Every
 * other case, including no current driver or missing preferences, calls showVanPickOrder.
 */
package app.landing

import android.content.Intent
import featureflag.FeatureFlag
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import app.util4.getAppPreferences

class TellaTecModeCheck(private val owner : LandingNavigator, private val intent: Intent) {

  suspend operator fun invoke() {

    val isAssignmentMode: Boolean = CurrentDriver.driver?.tellaTecDriver == true
    val isListShow: Boolean = owner.activity.getAppPreferences()?.getBoolean("is_order_assignment_mode", false) == true

    if (isAssignmentMode) {

      if (owner.featureFlagManager.getFlag(FeatureFlag.ORDER_ASSIGNMENT)?.isOn() == true && isListShow) {
        owner.showTellaTec(intent)
      } else {
        owner.showVanPickOrder(intent)
      }
    } else {
      owner.showVanPickOrder(intent)
    }

  }

}
