/*
 * A Provider whose kind picks what get builds from the dependency's value: 0 a DriverRuntime, 1 a
 * WeakReference to the Context, any other kind a NetworkStateHolder. Each get call builds a new
 * object.
 */
package app.driver2

import javax.inject.Provider
import android.content.Context
import app.landing.NetworkStateDetector
import java.lang.ref.WeakReference
import network.NetworkStateHolder

class ServiceFactory(
        private val owner: Any,
        private val dependency: Provider<*>,
        private val kind: Int
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        0 -> DriverRuntime(dependency.get() as Context)
        1 -> WeakReference(dependency.get() as Context)
        else -> NetworkStateHolder(dependency.get() as NetworkStateDetector)
    }

}
