/*
 * Carries the inputs showNotification reads; message defaults to the title, and the parent-stack
 * activity defaults to LandingActivity with the ordinary sound.
 */
package app.driver2

import android.app.Activity
import android.content.Context
import android.content.Intent

import hk.zenrotec.gogodriver.landing.LandingActivity

data class NotificationData(
    val context: Context,
    val title: String,
    val intent: Intent?,
    val message: String? = title,
    val intentActivityClass: Class<out Activity?> = LandingActivity::class.java,
    val useNewOrderSound: Boolean = false
)
