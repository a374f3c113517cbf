package util

import io.reactivex.Completable
import io.reactivex.Scheduler

/** Runs [action] on [scheduler]; its result is ignored. */
fun runOn(action: () -> Any?, scheduler: Scheduler) {
    Completable.fromAction { action() }
        .subscribeOn(scheduler)
        .subscribe()
}
