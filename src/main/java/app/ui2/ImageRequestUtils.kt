package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@JvmField
val ZERO_CONSTRAINTS: Long = m1.b_2.h(0, 0, 0, 0)

@JvmField
val DEFAULT_LOADER: O4.f_2 = O4.f_2(O4.i_2.c)

/**
 * Create and remember a [N4.k_2] from a parameter that can either be an [N4.k_2] or any
 * other request data.
 */
@Composable
fun rememberImageRequest(request: Any?): N4.k_2 {
    // An existing request is returned as is. Any other value is wrapped in a new request, which is
    // rebuilt only when the context or the value changes.
    return when (request) {
        is N4.k_2 -> request
        else -> {
            val context = LocalContext.current
            remember(context, request) {
                val builder = N4.i_2(context)
                builder.c = request
                builder.a()
            }
        }
    }
}

/**
 * Create and remember a [N4.k_2] whose size resolver fits [contentScale].
 */
@Composable
fun rememberScaledImageRequest(
    request: Any?,
    contentScale: N0.j_2
): N4.k_2 {
    val imageRequest = request as? N4.k_2
    // A request whose H.a is already set is returned unchanged.
    if (imageRequest != null && imageRequest.H.a != null) return imageRequest

    // Use the shared resolver for unscaled content; otherwise remember a new one for this call site.
    val dummyImageLoader: O4.j_2 = when (contentScale) {
        // contentScale N0.i_2.f shares DEFAULT_LOADER. Any other scale keeps one D4.x_2 per call
        // site.
        N0.i_2.f -> DEFAULT_LOADER
        else -> remember { D4.x_2() }
    }

    return when (imageRequest) {
        null -> {
            val context = LocalContext.current
            // The loader is a key, so a different loader rebuilds the request.
            remember(context, request, dummyImageLoader) {
                val builder = N4.i_2(context)
                builder.c = request
                builder.y = dummyImageLoader
                builder.d()
                builder.a()
            }
        }
        else -> {
            remember(imageRequest, dummyImageLoader) {
                val builder = N4.k_2.a(imageRequest)
                builder.y = dummyImageLoader
                builder.d()
                builder.a()
            }
        }
    }
}
