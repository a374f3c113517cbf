package landing.wallet.topup

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One row of the top-up package list (layout item_top_up_package): the package's name,
 * description and "new" badge. A click on the row launches [TopUpPackageEmitter] in [scope] (the
 * list's view model scope), which publishes the package on [clickEvents] for the per-method
 * collector that TopUpPackagesLoader starts for each row.
 */
class TopUpPackageItemViewModel(val topUpPackage: TopUpPackage, @JvmField val scope: CoroutineScope) : BaseObservable() {
    @JvmField
    val title = ObservableField(topUpPackage.name)

    @JvmField
    val description = ObservableField(topUpPackage.description)

    @JvmField
    val isNew = ObservableBoolean(topUpPackage.isNew)

    /** No replay; one buffered click, the newest kept, so a click never suspends the row. */
    val clickEvents = MutableSharedFlow<TopUpPackage>(0, 1, BufferOverflow.DROP_OLDEST)
}
