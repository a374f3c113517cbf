package hk.zenrotec.gogodriver

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The two activity-result contracts of [BaseActivity], selected by [kind]. Both answer the set of
 * permissions that the result grants.
 * - 7: asks for the location permissions (input Unit); answers those granted.
 * - 8: opens a deep link (input String) in the app's own scheme; it grants nothing.
 */
class BaseActivityContract<I>(val kind: Int) : ActivityResultContract<I, Set<String>>() {

    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: I): Intent =
        if (kind == 7) {
            permissions.createIntent(context, LOCATION_PERMISSIONS)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(input as String))
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> =
        if (kind == 7) {
            permissions.parseResult(resultCode, intent).filterValues { it }.keys
        } else {
            emptySet()
        }

    companion object {
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
