package app.landing

import android.content.Intent
import app.driver2.NotificationData
import app.driver2.NotificationHelper
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.landing.LandingActivity

/**
 * Tells the driver which job stage comes next (EndpointButtonController, on each pushed list of
 * endpoints) with a notification that opens the landing screen.
 */
object NotificationCenter {
    /** Shows only [description] as the notification's title and text. */
    fun showJobStageString(description: String) {
        val context = ZenroTecDriverApplication.instance
        NotificationHelper.showNotification(
                NotificationData(context, description, Intent(context, LandingActivity::class.java))
        )
    }

    /** Shows the whole stage: its description as the title, the stage's name as the text. */
    fun showJobStage(stage: Destination) {
        val context = ZenroTecDriverApplication.instance
        NotificationHelper.showNotification(
                NotificationData(context, stage.description, Intent(context, LandingActivity::class.java), stage.name)
        )
    }
}
