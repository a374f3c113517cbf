/*
 * Logs every outgoing request as one cURL command line, then passes the request on unchanged.
 * Headers, method, body and URL are appended to one builder in that order.
 */
package hk.zenrotec.gogodriver.data.net

import app.log2.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request as an equivalent cURL command.
 */
class CurlLoggingInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val logStr = StringBuilder("curl")

    val request = chain.request()

    // A header with several values is written once, with the values joined by commas: Accept set
    // to a and b becomes -H "Accept:a,b".
    for (name in request.headers.names()) {
      logStr.append(" -H \"").append(name).append(":")

      var first = true

      for (value in request.headers.values(name)) {
        if (!first) {
          logStr.append(",").append(value)
        } else {
          logStr.append(value)
          first = false
        }
      }

      logStr.append("\"")
    }

    logStr.append(" -X ").append(request.method)

    val body = request.body
    if (body != null) {
      // The body is copied into a separate buffer and read as UTF-8 text for the -d argument.
      val buffer = Buffer()
      body.writeTo(buffer)

      val bodyString = buffer.readUtf8()

      logStr.append(" -d '").append(bodyString).append("'")
    }

    logStr.append(" --globoff ")

    logStr.append(" --compressed ")

    logStr.append(" \"").append(request.url).append("\"")

    // Without an initialised logger the message is dropped, unless initialisation is required
    val logger = Logger2.instance
    if (logger == null) {
      if (Logger2.strictMode) {
        throw IllegalStateException("please init Log module with init(*)")
      }
    } else {
      logger.log("curl", logStr.toString())
    }

    // Logging happens before the call, so a request is logged even if proceed fails.
    return chain.proceed(request)
  }
}
