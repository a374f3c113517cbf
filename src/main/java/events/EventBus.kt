package events

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** Events that any part of the app may post and any screen may observe, for the process's life. */
object EventBus {
    /** Posted when shown data is to be refreshed; the landing screen closes its drawer on it. */
    val refreshEvents: Subject<Any> = PublishSubject.create<Any>().toSerialized()
}
