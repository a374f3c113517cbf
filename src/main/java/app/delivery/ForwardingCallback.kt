package app.delivery

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One small callback for several callers; kind says what target holds:
 * 4: a function that each value of an Rx stream is handed to (subscribe(ForwardingCallback(f, 4))),
 * 6: the LoggingInterceptor whose HTTP log lines go to the crash log,
 * built from a lambda: a back-press handler that answers whether it handled the press.
 */
class ForwardingCallback private constructor(
    private val target: Any?,
    private val kind: Int,
    private val handler: (() -> Boolean)?,
) : Consumer<Any?>, HttpLoggingInterceptor.Logger, () -> Boolean {

    constructor(target: Any, kind: Int) : this(target, kind, null)

    constructor(handler: () -> Boolean) : this(null, -1, handler)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }

    override fun log(message: String) {
        // The lines go to the crash log that LoggingInterceptor's crash reporter keeps (Crashlytics).
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun invoke(): Boolean = handler!!.invoke()
}
