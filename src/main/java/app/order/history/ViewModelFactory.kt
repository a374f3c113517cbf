/*
 * Builds a new object on each get, choosing the class by the fixed id and passing it
 * provider.get() cast to the one dependency that class takes. The id is set at construction, so
 * one factory always yields the same class. The cast is checked at run time, so a provider whose
 * value has the wrong type for the id fails with ClassCastException inside get.
 */
package app.order.history

import android.content.Context
import javax.inject.Provider
import app.dashboard.DashboardStateHolder
import app.delivery.regionfilter.RegionFilterViewModel
import app.dialog2.ChatErrorHandler
import app.driver.ui.PhotoUploadViewModel
import app.order.amendment.AmendmentViewModel
import app.order.amendment.AmendmentViewModel2
import app.order.amendment.MovingHelpViewModel
import app.order.amendment.MoverFeeViewModel
import app.order.amendment.NumberListAmendmentViewModel
import app.order.amendment.NumberListViewModel
import app.order.amendment.PriceAmendmentViewModel
import app.settings.AppConfig
import app.util4.DeviceStateChecker
import app.wallet.WalletSettingsViewModel
import camera.capture.ImageFragment
import delivery.price.ui.DeliveryOrderPriceViewModel
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2

class ViewModelFactory<T>(
    private val provider: Provider<T>,
    private val id: Int
) : Provider<Any> where T : Any {

    override fun get(): Any {
        // Ids 0 through 12 each map to one class; any other id, negative or above 12, yields a
        // DashboardStateHolder.
        return when (id) {
            // For example, id 0 with a provider of FeatureFlagManager gives a CalendarViewModel
            // built on that manager.
            0 -> CalendarViewModel(provider.get() as FeatureFlagManager)
            1 -> WalletSettingsViewModel(provider.get() as AppConfig)
            2 -> NumberListViewModel(provider.get() as OrderRequestRepository2)
            3 -> AmendmentViewModel2(provider.get() as OrderRequestRepository2)
            4 -> PriceAmendmentViewModel(provider.get() as AppConfig)
            5 -> MovingHelpViewModel(provider.get() as ServerConfigConnector2)
            6 -> MoverFeeViewModel(provider.get() as ServerConfigConnector2)
            7 -> NumberListAmendmentViewModel(provider.get() as AmendmentViewModel)
            8 -> DeliveryOrderPriceViewModel(provider.get() as DeliveryOrderRepository)
            9 -> RegionFilterViewModel(provider.get() as Context)
            10 -> PhotoUploadViewModel(provider.get() as ChatErrorHandler)
            11 -> DeviceStateChecker(provider.get() as Context)
            12 -> ImageFragment(provider.get() as ChatErrorHandler)
            else -> DashboardStateHolder(provider.get() as FeatureFlagManager)
        }
    }
}
