/*
 * Bridges a TaskResult into a suspending call, and wraps a view's autofill id where the platform
 * provides one.
 */
package app.binding2

import android.os.Build
import android.view.View
import app.viewcompat.AutofillHelper
import app.autofillcompat.AutofillIdWrapper
import app.listeners.ResumeOnComplete
import app.coroutines.DirectExecutor
import app.tasks.TaskResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> TaskResult<T>.awaitTask(): T {
    // A finished task returns without suspending: it throws its exception first if there is one,
    // then throws if it was canceled, and otherwise returns the result.
    return if (isComplete) {
        val exception = this.exception
        if (exception != null) {
            throw exception
        } else if (canceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    } else {
        // An unfinished task suspends until the listener, run on DirectExecutor, resumes the
        // continuation through ResumeOnComplete.
        suspendCancellableCoroutine { continuation ->
            addOnCompleteListener(DirectExecutor, ResumeOnComplete(continuation))
        }
    }
}

fun getAutofillId(view: View): AutofillIdWrapper? {
    // Autofill ids exist only from API 26 on
    if (Build.VERSION.SDK_INT >= 26) {
        val id = AutofillHelper.getAutofillId(view)
        return AutofillIdWrapper(id)
    }
    return null
}
