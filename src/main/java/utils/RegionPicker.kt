package utils

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import hk.zenrotec.gogodriver.order.delivery.routepref.DeliveryRegionFilterActivity

/**
 * Opens the region picker screen with [regions] ticked; its result comes back to [activity]'s
 * onActivityResult under [requestCode] (the picker returns the selection under the same extra).
 */
fun openRegionPicker(activity: Activity, regions: ArrayList<out Parcelable>, requestCode: Int) {
    val intent = Intent(activity, DeliveryRegionFilterActivity::class.java)
        .putParcelableArrayListExtra("EXTRA_SELECTED_REGIONS", regions)
    activity.startActivityForResult(intent, requestCode)
}
