/*
 * Runs ImageLoaderCore.load with 0 and casts the result, throwing unless it is a LoadResult.
 */
package app.imageloader

import app.request.ImageRequest
import app.request.LoadResult

suspend fun loadSizeCoroutine(owner: ImageLoaderCore, request: ImageRequest): Any? {
    val result = owner.load(request, 0)
    return result as LoadResult
}
