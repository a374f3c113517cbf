package app.tellatec

import android.content.Context
import app.util4.DoNotShowUntil
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import java.util.Calendar

class TellaTecHelper(
    featureFlagManager: FeatureFlagManager,
    val sharedPreferencesUtils: DoNotShowUntil
) {
    companion object {
        /**
         * These values are computed afresh, as a new Calendar, each time they are read.
         */
        val fridayCutoffToday: Calendar get() = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val fridayCutoffNextWeek: Calendar get() = Calendar.getInstance().apply {
            // Moving ahead a week first lands on the next week's Friday, e.g. Wednesday 3rd gives
            // Friday 12th.
            add(Calendar.DAY_OF_YEAR, 7)
            set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val todayTenAm: Calendar get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val tomorrowTenAm: Calendar get() = Calendar.getInstance().apply {
            // Adding a day before setting the hour carries correctly across month and year ends.
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 10)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // The OA roster window: from this week's Friday cutoff to next week's.
        val periodStart: Calendar get() = fridayCutoffToday
        val periodEnd: Calendar get() = fridayCutoffNextWeek

        fun getDriverInfoMessage(): Pair<String, Int> {
            val context: Context = ZenroTecDriverApplication.instance
            // A missing driver, id or phone number is formatted as an empty string.
            val message = context
                .getString(
                    R.string.driver_info,
                    CurrentDriver.driver?.id ?: "",
                    CurrentDriver.driver?.phoneNumber ?: ""
                )
            // The second element is an unresolved string resource id.
            return Pair(message, R.string.UR)
        }

        /**
         * The OA roster's web page, as the van pick screen's RosterLinkProvider gives it: the
         * region's website (AppConfig.getWebsiteUrl), with the signed-in driver's id beside it.
         */
        fun webLinks(): Pair<String, Int?> =
            Pair(ZenroTecDriverApplication.instance.settings.getWebsiteUrl(), CurrentDriver.driver?.id)
    }

    /**
     * The signed-in driver's badges (member type, membership tier) as they stand when the driver's
     * status changes; the drawer's DriverStatusViewModel shows the same two.
     */
    fun getUserBadgesDuringDriverStatusChanged(status: hk.zenrotec.gogodriver.data.net.models.DriverStatus) =
        Pair(CurrentDriver.driver?.memberType, CurrentDriver.driver?.membershipTier)
}
