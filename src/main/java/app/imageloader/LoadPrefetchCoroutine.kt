/*
 * Delegates to ImageLoaderCore.load, passing 1 as its second argument.
 */
package app.imageloader

import app.request.ImageRequest

suspend fun loadPrefetchCoroutine(owner: ImageLoaderCore, request: ImageRequest): Any? = owner.load(request, 1)
