package log

/**
 * The app's log module. It writes nothing until [init] has given it an instance; callers that find
 * no instance throw only when [strict] is set.
 */
class Log private constructor(private val minLevel: Int) {

    fun w(tag: String, message: String) {
        if (minLevel <= android.util.Log.WARN) android.util.Log.w(tag, message)
    }

    companion object {
        @Volatile
        var instance: Log? = null
            private set

        @Volatile
        var strict: Boolean = false

        fun init(minLevel: Int = android.util.Log.VERBOSE, strict: Boolean = false) {
            this.strict = strict
            instance = Log(minLevel)
        }
    }
}
