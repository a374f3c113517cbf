package app.binding2

import android.content.Context
import java.net.HttpURLConnection

fun Context.getLocaleTag(): String {
    return LocaleCompat.primaryLocale(resources.configuration).language +
        "_" +
        LocaleCompat.primaryLocale(resources.configuration).country
}

public fun zj.U_2.isStorable(requestInfo: zj.K_2): Boolean {
    when (d) {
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
            if (zj.U_2.c(
                    "Expires",
                    this
                ) == null && a().c == -1 && !a().f && !a().e
            ) {
                return false
            }
        }
        308, ->
            // These codes can be cached unless headers forbid it.
            return !(a().b || requestInfo.a().b)

        else -> return false
    }

    // These responses can be cached unless headers forbid it.
    return !a().b && !requestInfo.a().b
}
