package app.tellatec

import androidx.lifecycle.Observer

/**
 * A LiveData Observer that hands each value to [function]: the release build's wrapper for a
 * Kotlin function passed to observe. [kind] tells the wrapping sites apart; every kind runs the
 * function the same way.
 */
class FunctionDelegateObserver(private val function: Function1<Any?, Any?>, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
