package app.activityresult

import random.RandomHolder
import kotlin.jvm.internal.s_2

class RequestCodeProvider(arity: Int) : s_2(arity), Function0<Any> {
    override fun invoke(): Int {
        // nextInt gives 0..2147418111, so codes span 65536..Int.MAX_VALUE without overflow.
        return RandomHolder.defaultRandom.nextInt(2147418112) + 65536
    }

    companion object {
        @JvmField val instance: RequestCodeProvider = RequestCodeProvider(0)
    }
}
