package base

import action.DialogTask

/** Kind 0 confirms [task]; any other kind cancels it. */
class ConfirmAction(val task: DialogTask, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) task.confirm() else task.cancel()
    }
}
