/*
 * Makes the same call as loadPrefetchCoroutine: load with 1 as the second argument.
 */
package app.imageloader

import app.request.ImageRequest

suspend fun preloadCoroutine(owner: ImageLoaderCore, request: ImageRequest): Any? = owner.load(request, 1)
