/*
 * Saves a bitmap to a temp file with TypeUtils; requireContext throws if the fragment is detached.
 */
package app.confirmdelivery

import android.graphics.Bitmap
import app.binding2.TypeUtils
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment

internal suspend fun DeliveryOrderConfirmDeliveryFragment.SaveBitmapJob(bitmap: Bitmap) =
    TypeUtils.saveBitmapToTempFile(bitmap, requireContext())
