/*
 * Adapts one target object to several callback interfaces: activity results, RxJava consumers and
 * functions, and future resolvers. Each method casts the target to the type its kind requires, so
 * an instance only works through the interface that matches its kind. A wrong target type throws
 * ClassCastException. Kind 0 activity results reapply a history date filter and reload. Other
 * activity results may launch the camera. accept forwards values, apply maps results, and
 * attachCompleter links a Deferred to a future.
 */
package app.driver

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.delivery.DeliveryMapCallback
import app.dispatch.DeferredToFutureCompletion
import app.order.history.CallbackDispatcher
import app.order.history.RecordFilter
import app.order.ui.FilterActivityActions
import app.order.ui.FilterOptionsActions
import app.order.ui.NetworkBannerAction
import app.order.ui.OrderDetailsLambda
import app.ui2.ResultMapper
import app.util.MultiLambda
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import androidx.work.ListenableWorker.Result as MappedResult

/** Several small callbacks in one class; [kind] selects which one an instance performs on [target]. */
class TaggedCallback(
    val target: Any,
    val kind: Int,
) : ActivityResultCallback<Any?>,
    Function<Any, Any>,
    CallbackToFutureAdapter.Resolver<Any>,
    Consumer<Any> {

    /**
     * Kind 0 expects a TransactionHistoryFragment target with a RecordFilter result. Every other
     * kind expects a TransportOrderConfirmDeliveryFragment with a Boolean result.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val f = target as TransactionHistoryFragment
                // A null result returns early, so paging and the loaded list stay unchanged.
                val rf = o as RecordFilter? ?: return
                f.scrollListener.reset()
                val viewModel = f.viewModel
                // The filter runs in the view model's scope and the reload runs in the fragment's
                // lifecycle scope. Neither launch waits for the other.
                viewModel.viewModelScope.launch {
                    viewModel.dateFilterLoader(rf)
                }
                f.lifecycleScope.launch {
                    // Mode 1 makes the adapter update receive true as its third argument.
                    loadHistoryCoroutine(f, 1)
                }
            }
            else -> {
                val f = target as TransportOrderConfirmDeliveryFragment
                // A null or non-Boolean result throws, and false does nothing.
                if (o as Boolean) {
                    val context: Context = f.requireContext()
                    f.launchCameraWithDefaults(context, f.statusMessage)
                }
            }
        }
    }

    /**
     * Kind determines the expected target type. For example, kind 9 casts to
     * FilterActivityActions. Unlisted kinds such as 17, 18, 23 or 0 fall through to
     * DeliveryMapCallback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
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

    /**
     * Ignores kind. The target must be a ResultMapper whose output is a WorkManager
     * ListenableWorker.Result.
     */
    override fun apply(o: Any): Any {
        val mapper = target as ResultMapper
        return mapper.invoke(o) as MappedResult
    }

    /**
     * Registers a DeferredToFutureCompletion that runs when the Deferred completes. The returned
     * string only labels the future in its toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val deferred = target as Deferred<*>
        deferred.invokeOnCompletion(DeferredToFutureCompletion(21, completer, deferred))
        return "Deferred.asListenableFuture"
    }
}
