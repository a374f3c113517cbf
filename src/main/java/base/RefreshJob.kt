package base

import app.core3.TopUpViewModel
import app.core3.collectTopUpMethods
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine body of BaseActivity.refreshData: reads the server's top-up methods again and emits where top-up goes. */
class RefreshJob(
    val viewModel: TopUpViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectTopUpMethods()
    }
}
