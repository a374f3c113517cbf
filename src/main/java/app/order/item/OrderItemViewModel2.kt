package app.order.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import hk.zenrotec.gogodriver.data.order.BaseOrder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import text.TextUtils2

abstract class OrderItemViewModel2(
    val orderRequest: BaseOrder,
    val type: OrderType,
    protected var count: Int,
    protected var index: Int,
    val countVisible: Boolean,
    val selectable: Boolean,
    val highlighted: Boolean,
) : Disposable {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings in the same scope.
     */
    val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val displayedId = ObservableField(TextUtils2.prefixed("#", orderRequest.displayedId))
    val pickupTime = ObservableField(orderRequest.pickupTime)
    val orderType = ObservableField<OrderType>(type)
    val checked = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val disposables = CompositeDisposable()
    /**
     * The order-card layout the list picked for this item: the list view models pass the order
     * card 2.0 flag (ORDER_CARD_2_0_ZH_CN) in as countVisible, and OrderFlexibleItem shows the new
     * card layouts when it is on.
     */
    val layoutConfig = LayoutConfig(countVisible)

    /** Which order-card layout an item is shown with. */
    class LayoutConfig(val isNewLayout: Boolean)

    abstract val title: String

    open fun setCounts(count: Int, index: Int) {
        this.count = count
        this.index = index
    }

    /**
     * Cancels both scopes, and work launched in them afterwards is cancelled at once.
     */
    override fun dispose() {
        disposables.dispose()
        backgroundScope.cancel()
        uiScope.cancel()
    }

    /**
     * Reports only the disposables' state, and the scopes are cancelled by the same dispose call.
     */
    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
