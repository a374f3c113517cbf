package landing.wallet.topup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import kotlinx.coroutines.launch

class TopUpPackagesLoader(
    private val viewModel: TopUpPackagesViewModel,
    private val method: TopUpMethod,
    private val activity: FragmentActivity
) {
    /**
     * isLoading covers the whole fetch and is cleared in finally on both success and failure.
     */
    suspend fun load() {
        viewModel.isLoading.set(true)
        try {
            val topUpPackages = viewModel.topUpRepository2.getTopUpPackages(method)
                .map { TopUpPackageItemViewModel(it, viewModel.viewModelScope) }
            viewModel.isSubmitting.set(false)
            viewModel.packageEvents.emit(topUpPackages)
            // One collector per package item
            viewModel.collectorJobs.forEach { it.cancel() }
            viewModel.collectorJobs.clear()
            topUpPackages.forEach { item ->
                viewModel.collectorJobs += viewModel.viewModelScope.launch {
                    // Each collector runs in viewModelScope, so it outlives this call and is
                    // cancelled on the next load or with the view model.
                    TopUpMethodCollector(item, viewModel, method, activity).collect()
                }
            }
        } catch (e: Exception) {
            viewModel.isSubmitting.set(true)
            viewModel.exceptionHandler.handleException(e)
        } finally {
            viewModel.isLoading.set(false)
        }
    }
}
