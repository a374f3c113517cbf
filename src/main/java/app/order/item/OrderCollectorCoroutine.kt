package app.order.item

import app.driver3.EarningsFlowCollector
import com.google.android.gms.internal.measurement.B1_2
import hk.zenrotec.gogodriver.data.order.OrderRequest

class OrderCollectorCoroutine(
    private val viewModel: OrderRequestItemViewModel,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val order: OrderRequest,
) {
    suspend fun run() {
        viewModel.optionPlaceholder.set(B1_2.a().o)
        viewModel.isLoading.set(B1_2.a().o)
        viewModel.checked.set(checked)
        viewModel.enabled.set(enabled)
        viewModel.loading.set(loading)
        // The state above is set before collection starts, and collect suspends for as long as the
        // flow keeps emitting.
        viewModel.driverRepository2.getFavouritedByUpdatedFlow().collect(EarningsFlowCollector(8, viewModel, order))
    }
}
