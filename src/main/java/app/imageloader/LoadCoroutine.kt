/*
 * Runs ImageLoaderCore.execute; the cast throws unless owner is an ImageLoaderCore.
 */
package app.imageloader

import app.request.ImageRequest

suspend fun loadCoroutine(owner: CompleteOrderCoroutine, request: ImageRequest): Any? = (owner as ImageLoaderCore).execute(request)
