package threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes the threads of an executor, each named after [name] with a running number ("name-1"). */
class NamedThreadFactory(private val name: String) : ThreadFactory {

    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "$name-${count.incrementAndGet()}")
}
