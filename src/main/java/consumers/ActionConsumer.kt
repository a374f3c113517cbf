package consumers

import io.reactivex.functions.Consumer

/**
 * An RxJava Consumer that hands each value to [function]: the release build's wrapper for a
 * Kotlin function passed to subscribe. [kind] tells the wrapping sites apart; every kind runs the
 * function the same way.
 */
class ActionConsumer(private val function: Function1<Any?, Any?>, val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
