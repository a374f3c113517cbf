/*
 * Supplies RxJava schedulers for the SchedulerProvider interface, mapping each one to a standard
 * RxJava or Android main-thread scheduler.
 */
package hk.zenrotec.gogodriver.data.net

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class ApplicationSchedulerProvider : SchedulerProvider {
    /**
     * There is one executor per provider instance, so all work sent through singleIoExecutor runs
     * one task at a time on a single thread, in the order it was submitted.
     */
    val singleThreadExecutor = Executors.newSingleThreadExecutor()

    override fun singleIoExecutor(): Scheduler = Schedulers.from(singleThreadExecutor)

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun newThread(): Scheduler = Schedulers.newThread()

    override fun trampoline(): Scheduler = Schedulers.trampoline()
}
