/*
 * Saves the bitmap to a temp file with the fragment's context and returns a file Uri for it.
 */
package app.order.ui

import android.graphics.Bitmap
import android.net.Uri
import app.binding2.TypeUtils
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment

internal suspend fun saveBitmap(
    bitmap: Bitmap,
    activity: TransportOrderConfirmDeliveryFragment
): Uri? = Uri.fromFile(TypeUtils.saveBitmapToTempFile(bitmap, activity.requireContext()))
