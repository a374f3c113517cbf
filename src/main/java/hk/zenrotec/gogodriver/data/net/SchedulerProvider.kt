/*
 * Lets callers obtain RxJava schedulers by role rather than naming concrete Scheduler instances.
 */
package hk.zenrotec.gogodriver.data.net

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun ui(): Scheduler
    fun io(): Scheduler
    fun computation(): Scheduler
    fun trampoline(): Scheduler
    fun newThread(): Scheduler
    fun singleIoExecutor(): Scheduler
}
