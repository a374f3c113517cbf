package util

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.util4.openAppStore

/** Opens this app's page in the store, for example so the driver can update it. */
fun redirectToStore(activity: FragmentActivity) {
    activity.openAppStore(activity.packageName)
}

/**
 * Asks for those of [permissions] that are not granted yet; the answer arrives in the activity's
 * permission result callback under [requestCode]. Nothing is asked when all are granted.
 */
fun requestMissingPermissions(activity: FragmentActivity, permissions: Array<String>, requestCode: Int) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isNotEmpty()) {
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
    }
}
