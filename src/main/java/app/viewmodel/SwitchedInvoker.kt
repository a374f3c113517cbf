/*
 * Maps an integer kind to one fixed action on a single target, packaged as a no-argument function
 * that can be stored and called later. Most kinds are lookups: they cast the target, often reach
 * its host activity, and return a view model, factory or binding from it. A few kinds act instead,
 * starting a confirmation or price refresh in a view model's scope or writing a feature flag log
 * line, and return Unit. Nothing is computed at construction; each call to invoke repeats the cast
 * and the work.
 */
package app.viewmodel

import androidx.sqlite.SQLiteDriver
import app.delivery.ConfirmDeliveryOrderCoroutine
import app.delivery.DeliveryOrderViewModel2
import app.log2.Logger2
import logging.LogWriter
import app.order.amendment.emitPriceRefresh
import app.order.amendment.MoveDoorToDoorViewModel
import app.order.ui.CancelReasonDialogFragment
import app.order.ui.OrderViewModel2
import app.order.ui.ReleaseReasonDialogFragment
import collectpayment.CompleteOrderManuallyDialog
import featureflag.FeatureFlag
import featureflag.store.FeatureFlagDaoImpl
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase_Impl
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.login.password.VerifyCodeFragment
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.RouteFilterFragment
import hk.zenrotec.gogodriver.order.TrafficInfoActivity
import hk.zenrotec.gogodriver.order.TrafficInfoFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderDetailsFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderActionFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity
import hk.zenrotec.gogodriver.elnero.StickerFragment
import hk.zenrotec.gogodriver.elnero.StickerUploadFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * A function with no arguments whose work is chosen by [kind]; every kind reads from or acts on [target].
 */
@Suppress("MatchingDeclarationName")
class SwitchedInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Each kind casts target to the one type it expects, so a target of another type throws; a kind
     * without a branch (17, 18, 21 and 22, above 27, or Braze's own kinds 28 and up) throws NoWhenBranchMatchedException.
     */
    override operator fun invoke(): Any? = when (kind) {
        // The fragment's activity is read at call time, so calling this before the fragment is
        // attached, or from another host activity, fails the cast.
        0 -> ((target as VerifyCodeFragment).activity as PasswordResetActivity).viewModel
        1 -> (target as OrderViewModel2).let { vm ->
            val selectedOrder = vm.orderRequestRepository2.selectedOrder
            // The confirmation runs only for an OrderRequest already in PICKED status; any other
            // selected order, or none, makes this kind a no-op that still returns Unit.
            if (selectedOrder is OrderRequest && selectedOrder.status == OrderStatus.PICKED) {
                vm.confirmOrder(true)
            }
            Unit
        }
        // Kinds returning a viewModelFactory hand back the factory field itself, not a view model
        // built from it.
        2 -> (target as CancelReasonDialogFragment).viewModelFactory
        3 -> ((target as FilterFragment).activity as FilterActivity).filterViewModel
        4 -> (target as OrderRateFragment).viewModelFactory
        5 -> (target as ReleaseReasonDialogFragment).viewModelFactory
        6 -> ((target as RouteFilterFragment).activity as FilterActivity).routeViewModel
        7 -> (target as TrafficInfoActivity).viewModelFactory
        // Reading value initializes the lazy view model on its first call; later calls return the
        // instance the Lazy already holds.
        8 -> ((target as TrafficInfoFragment).activity as TrafficInfoActivity).viewModelLazy.value
        // The price refresh is launched, not awaited, so invoke returns Unit at once and the work
        // is cancelled if the view model's scope is cleared first.
        9 -> (target as MoveDoorToDoorViewModel).let { vm ->
            vm.viewModelScope.launch { emitPriceRefresh(vm) }
            Unit
        }
        10 -> ((target as ContractedOrderDetailsFragment).activity as ContractedOrderActivity).jobViewModel
        11 -> ((target as ContractedOrderFragment).activity as ContractedOrderActivity).contractViewModel
        12 -> (target as DeliveryOrderViewModel2).let { vm ->
            vm.confirmRequested = true
            // confirmRequested is set on every call, even when a confirmation is already running,
            // so the request is recorded either way.
            val confirming = vm.isConfirming
            // Start confirming only when no confirmation is running yet.
            if (!confirming.get()) {
                // The flag is raised before launching so that a second call arriving while the
                // coroutine runs sees true and does not start another one.
                confirming.set(true)
                vm.viewModelScope.launch(block = ConfirmDeliveryOrderCoroutine(vm, null))
            }
            Unit
        }
        13 -> (target as DeliveryAdditionalFilterActivity).viewModelFactory
        14 -> ((target as DeliveryOrderActionFragment).activity as DeliveryOrderDetailsActivity).activeOrderStatusViewModel
        15 -> ((target as DeliveryOrderReferenceCodeFragment).activity as DeliveryOrderDetailsActivity).binding
        // Opens a fresh in-memory SQLite database on each call and returns the connection; nothing
        // here keeps or closes it.
        16 -> (target as SQLiteDriver).open(":memory:")
        19 -> (target as DeliveryOrderPriceWalletFragment).viewModelFactory
        20 -> ((target as CompleteOrderManuallyDialog).activity as OrderDetailsActivity).orderStatusViewModel
        // For flags with keys a and b the message is "getFlags [a, b]", since the mapped keys
        // print as a Kotlin list.
        23 -> (target as Array<FeatureFlag>).let { vals ->
            val message = "getFlags " + vals.map { it.key }
            val logger = Logger2.instance
            // With no logger installed the line is dropped silently unless strict mode is on, in
            // which case the call throws instead of logging.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", message, "FeatureFlagManager")
            }
            Unit
        }
        // Same logging path as kind 23 but for one flag, giving a message such as "getFlag a".
        24 -> (target as FeatureFlag).let { fv ->
            val message = "getFlag " + fv.key
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", message, "FeatureFlagManager")
            }
            Unit
        }
        // Each call wraps the given database in a new DAO instance; nothing is cached between
        // calls.
        25 -> FeatureFlagDaoImpl(target as FeatureFlagDatabase_Impl)
        // Kinds 26 and 27 return the same view model field of the sticker activity, reached from
        // two different fragments.
        26 -> ((target as StickerFragment).activity as StickerActivity).elneRoViewModel
        27 -> ((target as StickerUploadFragment).activity as StickerActivity).elneRoViewModel
        else -> throw NoWhenBranchMatchedException()
    }
}
