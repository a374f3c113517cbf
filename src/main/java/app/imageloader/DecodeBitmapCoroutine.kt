/*
 * Starts a decode by packing the request, the owner's handlers, the size and the config into a
 * DecodeOperation and calling its proceed.
 */
package app.imageloader

import android.graphics.Bitmap
import app.decode.DecodeOperation
import app.request.ImageRequest
import app.size.SizeInfo

suspend fun decodeBitmapCoroutine(request: ImageRequest, owner: ImageLoaderCore, size: SizeInfo, config: AutofillState, bitmap: Bitmap?): Any? {
    val handlers = owner.handlers
    val hasBitmap = bitmap != null
    val operation = DecodeOperation(request, handlers, 0, request, size, config, hasBitmap)
    return operation.proceed(request)
}
