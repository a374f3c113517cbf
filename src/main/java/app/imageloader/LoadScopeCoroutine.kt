/*
 * Starts the prefetch load on the main immediate dispatcher, clears the request manager of the
 * target's view, then suspends until the load's result is ready.
 */
package app.imageloader

import app.concurrent.CoroutineBuilders
import app.concurrent.TaskScope
import image.util.ImageUtils2
import app.mainloop.MainDispatchers
import app.request.ImageRequest
import app.target.ViewTarget

suspend fun loadScopeCoroutine(scope: TaskScope, owner: ImageLoaderCore, request: ImageRequest): Any? {
    val job = CoroutineBuilders.startAsync(scope, MainDispatchers.main.immediate, {
        loadPrefetchCoroutine(
            owner,
            request
        )
    }, 2)
    // The cast throws unless the request's target is a ViewTarget.
    ImageUtils2.getRequestManager((request.target as ViewTarget).view).clear()
    return job.awaitResult()
}
