/*
 * Holds the order details screen's state for data binding. The fields loading, empty and failed
 * are observable fields, and values is an observable boolean. The second init block passes all
 * four to FieldsFilledCondition together with the view model. Init blocks and property
 * initialisers run in source order, so those fields are already set when that call runs; moving
 * the block above them would pass nulls.
 */
package app.order.ui

import analytics.OrderAnalyticsTracker
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppLocale
import app.util4.TextLoaderKt
import driver.pusher.PusherConnector
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class OrderDetailsViewModel(
    deliveryOrderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler,
    featureFlagManager: FeatureFlagManager,
    imageLoader: TextLoaderKt,
    currentLanguage: AppLocale,
    pusher: PusherConnector,
    dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    init {
        // A replay of one with DROP_OLDEST means a new subscriber gets the latest value and emit
        // never suspends.
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        // With no replay but one buffer slot, emit never suspends, and an unconsumed value is
        // replaced by the next one.
        MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableStateFlow("")
    }

    @JvmField val loading = ObservableField<Any>()
    @JvmField val empty = ObservableField<Any>()
    @JvmField val failed = ObservableField<Any>()
    @JvmField val values = ObservableBoolean()

    init {
        FieldsFilledCondition(this, arrayOf<Observable>(loading, empty, values, failed), 0)
        MutableSharedFlow<Any>(1, 0, BufferOverflow.DROP_OLDEST)
        MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    }
}
