package app.driver

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.delivery.DeliveryMapCallback
import app.dispatch.MultiplexFunction1
import app.order.history.CallbackDispatcher
import app.order.history.RecordFilter
import app.order.ui.FilterActivityActions
import app.order.ui.FilterOptionsActions
import app.order.ui.FilterResultCallback
import app.order.ui.NetworkBannerAction
import app.order.ui.OrderDetailsLambda
import app.ui2.ResultMapper
import app.util.MultiLambda
import com.braze.models.cards.ICardListener
import com.braze.ui.feed.view.BaseFeedCardView
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import o4.MappedResult

/** Several small callbacks in one class; [kind] selects which one an instance performs on [target]. */
class TaggedCallback(
    val target: Any,
    val kind: Int,
) : i.b_2<Any?>,
    I2.v_2<Any>,
    Function<Any, Any>,
    r1.j_2<Any>,
    ICardListener,
    N2.m<Any>,
    Consumer<Any> {

    /**
     * For kind 0 the target is a TransactionHistoryFragment; every other kind treats it as a
     * TransportOrderConfirmDeliveryFragment, so a wrong kind throws ClassCastException.
     */
    override fun a(o: Any?) {
        when (kind) {
            0 -> {
                val f = target as TransactionHistoryFragment
                // A null filter returns before anything is reset or reloaded.
                val rf = o as RecordFilter? ?: return
                // The scroll listener is reset before the reload so paging starts over with the
                // new filter.
                f.scrollListener.reset()
                val viewModel = f.getViewModel()
                viewModel.viewModelScope.launch {
                    viewModel.updateFilter(rf)
                }
                f.lifecycleScope.b {
                    // Mode 1 makes loadHistoryCoroutine pass true as the adapter's last flag.
                    loadHistoryCoroutine(f, 1)
                }
            }
            else -> {
                val f = target as TransportOrderConfirmDeliveryFragment
                // The camera opens only when the value is true.
                if (o as Boolean) {
                    val context: Context = f.requireContext()
                    f.launchCameraWithDefaults(context, f.statusMessage)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        // Kinds 7 to 28 each pick a target type. Kind 23 and any unlisted kind fall through to
        // DeliveryMapCallback.
        when (kind) {
            7 -> (target as FilterOptionsActions).invoke(o)
            8 -> (target as FilterActivityActions).invoke(o)
            9 -> (target as FilterActivityActions).invoke(o)
            10 -> (target as FilterActivityActions).invoke(o)
            11 -> (target as FilterActivityActions).invoke(o)
            12 -> (target as FilterActivityActions).invoke(o)
            13 -> (target as FilterActivityActions).invoke(o)
            14 -> (target as FilterActivityActions).invoke(o)
            15 -> (target as FilterOptionsActions).invoke(o)
            16 -> (target as FilterOptionsActions).invoke(o)
            17 -> (target as FilterResultCallback<Any>).invoke(o)
            18 -> (target as FilterResultCallback<Any>).invoke(o)
            19 -> (target as CallbackDispatcher).invoke(o)
            20 -> (target as OrderDetailsLambda).invoke(o)
            21 -> (target as CallbackDispatcher).invoke(o)
            22 -> (target as MultiLambda).invoke(o)
            24 -> (target as NetworkBannerAction).invoke(o)
            25 -> (target as NetworkBannerAction).invoke(o)
            26 -> (target as CallbackDispatcher).invoke(o)
            27 -> (target as CallbackDispatcher).invoke(o)
            28 -> (target as CallbackDispatcher).invoke(o)
            else -> (target as DeliveryMapCallback).invoke(o)
        }
    }

    override fun apply(o: Any): Any {
        val mapper = target as ResultMapper
        // A result that is not a MappedResult throws ClassCastException.
        return mapper.invoke(o) as MappedResult
    }

    override fun b(
        rendererIndex: Int,
        trackGroup: androidx.media3.common.O_2,
        formatSupport: IntArray,
    ): oa.V_2<Any> {
        val builder = oa.D_2.n<Any>()
        val parameters = target as N2.i_2
        // This adds one entry per track. formatSupport needs at least trackGroup.a entries, or
        // indexing throws.
        for (idx in 0 until trackGroup.a) {
            builder.a(N2.f_2(rendererIndex, trackGroup, idx, parameters, formatSupport[idx]))
        }
        return builder.g()
    }

    override fun c(o: Any): Int {
        val format = target as androidx.media3.common.o_2
        val codecInfo = o as I2.o_2
        val mimeType = codecInfo.b
        // This returns 1 only when the MIME type matches either form from the format and both
        // checks pass. Otherwise it returns 0.
        return if (mimeType == format.n || mimeType == I2.w_2.b(format)) {
            if (codecInfo.c(format, false) && codecInfo.d(format)) 1 else 0
        } else 0
    }

    override fun d(completer: r1.i_2<Any>): Any {
        val deferred = target as Deferred<*>
        // The handler gets both completer and deferred. The string returned below is fixed text,
        // not the deferred's value.
        deferred.invokeOnCompletion(MultiplexFunction1(21, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onCardUpdate() {
        BaseFeedCardView.h(target as BaseFeedCardView)
    }
}
