package app.binding2

import android.content.Context
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

fun Context.getLocaleTag(): String {
    return resources.configuration.locales[0].language +
        "_" +
        resources.configuration.locales[0].country
}

public fun Response.isStorable(requestInfo: Request): Boolean {
    when (code) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
        HttpURLConnection.HTTP_NO_CONTENT,
        HttpURLConnection.HTTP_MULT_CHOICE,
        HttpURLConnection.HTTP_MOVED_PERM,
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_BAD_METHOD,
        HttpURLConnection.HTTP_GONE,
        HttpURLConnection.HTTP_REQ_TOO_LONG,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED, -> {}
        HttpURLConnection.HTTP_MOVED_TEMP,
        307 -> {
            // temporary redirects need an Expires header or explicit cache-control values
            if (header(
                    "Expires"
                ) == null && cacheControl.maxAgeSeconds == -1 && !cacheControl.isPublic && !cacheControl.isPrivate
            ) {
                return false
            }
        }
        308, ->
            // These codes can be cached unless headers forbid it.
            return !(cacheControl.noStore || requestInfo.cacheControl.noStore)

        else -> return false
    }

    // These responses can be cached unless headers forbid it.
    return !cacheControl.noStore && !requestInfo.cacheControl.noStore
}
