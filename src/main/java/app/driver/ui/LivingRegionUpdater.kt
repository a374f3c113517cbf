/*
 * Saves the given region id as the driver's only living region. On success, it returns the region
 * to the caller with RESULT_OK and finishes. On any failure, it passes the error to the exception
 * handler and the activity stays open.
 */
package app.driver.ui

import android.app.Activity
import android.content.Intent
import hk.zenrotec.gogodriver.account.LivingRegionChangeActivity
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.DriverProfile
import hk.zenrotec.gogodriver.data.net.DriverProfileBody

suspend fun LivingRegionChangeActivity.updateLivingRegion(regionId: Int, region: Region) {
    kotlin.runCatching {
        driverRepository2.updateProfile(DriverProfileBody(DriverProfile(null, listOf(regionId))))
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("region", region)
        })
        finish()
    }.onFailure {
        exceptionHandler.handleException(it)
    }
}
