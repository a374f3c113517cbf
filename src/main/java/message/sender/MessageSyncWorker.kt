/*
 * Loops on an executor, blocking on the owner's queue while the executor is active and
 * owner.primary.flag is true, and logs each step under the message-sync category.
 */
package message.sender

import checks.NullChecks
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import logging.LogCategory
import logging.Logger
import sync.SyncOwner
import app.binding.adapters.ExecutorUtils

class MessageSyncWorker(
    val owner: SyncOwner,
    val workerIndex: Int,
    val executor: ExecutorService,
) : Callable<Unit> {

    override fun call() {
        val queue = owner.queue
        val category = LogCategory.MESSAGE_SYNC
        Logger.log(category, "running worker#$workerIndex.")

        // Both conditions are rechecked only after take returns or throws, so a blocked worker
        // stops only once an item arrives or the thread is interrupted.
        while (ExecutorUtils.isActive(executor) && owner.primary.flag.get()) {
            Logger.log(LogCategory.MESSAGE_SYNC, "worker#$workerIndex waiting...")

            try {
                NullChecks.requireNonNull(queue.take())
                Logger.log(LogCategory.MESSAGE_SYNC, "worker#$workerIndex take null, remaining queueSize: ${queue.size}")
                // Every taken item ends in the interrupted branch below.
                throw NullPointerException()
            } catch (e: Exception) {
                Logger.log(LogCategory.MESSAGE_SYNC, "worker#$workerIndex interrupted null")
            }
        }
        Logger.log(LogCategory.MESSAGE_SYNC, "finished worker#$workerIndex")
    }
}
