/*
 * An OkHttp interceptor that answers requests itself with a local 499 response once the app is
 * flagged archived or the API key is flagged invalid. The app status GET is exempt and always
 * reaches the network. After each real call, a 401 sets the invalid-key flag and a 404 sets the
 * archived flag, so later requests are blocked through the shared AppStatus state.
 */
package com.syvinor.shake.internal

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApiStatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // App status requests are never canceled
        val isAppStatusRequest = request.url.encodedPath == "/api/2.0/issue_tracking/apps" &&
            request.method == "GET"
        if (!isAppStatusRequest) {
            // The archived check runs first, so when both flags are set the response names the
            // archive.
            if (AppStatus.isAppArchived()) {
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("Request canceled. App is archived.")
                    .code(499)
                    .body(
                        "Request canceled. App is archived.".toResponseBody("text/plain".toMediaTypeOrNull())
                    )
                    .build()
            } else if (AppStatus.isApiKeyInvalid()) {
                return Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("Request canceled. Api key is invalid.")
                    .code(499)
                    .body(
                        "Request canceled. Api key is invalid.".toResponseBody("text/plain".toMediaTypeOrNull())
                    )
                    .build()
            }
        }

        val response = chain.proceed(request)

        // Any 404 from any endpoint, including the app status call, marks the app archived.
        if (response.code == 401) {
            ShakeLogger.error("Api key invalid. Visit Shake dashboard to get new api key.")
            AppStatus.setApiKeyInvalid(true)
        } else if (response.code == 404) {
            ShakeLogger.error("App is archived. Visit Shake dashboard to unarchive the app.")
            AppStatus.setAppArchived(true)
        }

        return response
    }
}
