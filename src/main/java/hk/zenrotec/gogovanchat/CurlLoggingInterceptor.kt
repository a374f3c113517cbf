/*
 * OkHttp interceptor that logs each outgoing request at verbose level as a curl command line, with
 * credential header values masked, and then forwards the request unchanged.
 */
package hk.zenrotec.gogovanchat

import android.util.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class CurlLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Log the request as an equivalent curl command
        val curl = StringBuilder("curl")

        for (header in request.headers.names()) {

            curl.append(" -H \"").append(header).append(":")
            var itemIndex = 0
            for (headerValue in request.headers.values(header)) {
                // Authorization, Proxy-Authorization and Cookie values are matched
                // case-insensitively and replaced by a placeholder, while the header name is still
                // logged.
                val itemValue = if (isCredentialHeader(header)) "██" else headerValue
                if (itemIndex == 0) {
                    curl.append(itemValue)
                } else {
                    curl.append(",").append(itemValue)
                }
                curl.append("\"")
                itemIndex++
            }
        }
        curl.append(" -X ").append(request.method)

        val body = request.body
        if (body != null) {
            // The body is written into a separate buffer and decoded as UTF-8, so the logged text
            // is a copy and the same request object is still passed on.
            val copy = Buffer()
            body.writeTo(copy)
            val tmpString: String = copy.readUtf8()
            curl.append(" -d '").append(tmpString).append("'")
        }
        curl.append(" --globoff ")
        curl.append(" --compressed ")
        curl.append(" \"").append(request.url).append("\"")

        Log.v("curl", curl.toString()
        );
        return chain.proceed(request)
    }

    private fun isCredentialHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) ||
            name.equals("Cookie", ignoreCase = true)

}
