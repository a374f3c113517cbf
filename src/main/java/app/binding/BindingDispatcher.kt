package app.binding

import hk.zenrotec.gogodriver.R
import analytics.crash.AnalyticsEventType
import app.collect.ScreenViewModel
import app.confirmdelivery.NetworkBannerUpdater
import app.core3.BaseActivityAction
import app.core3.ErrorMessageResource
import app.core3.StringResId
import app.dashboard.DashboardStateHolder
import app.dashboard.EmitDashboardStateLambda
import app.delivery.DeliveryOrderViewModel2
import app.delivery.ForwardingCallback
import app.delivery.orders.DeliveryOrderListViewModel
import app.driver.TaggedCallback
import app.driver.coroutines.DrivingModeViewModel
import app.driver.ui.DatePickerViewModel
import app.driver.ui.DriverProfileViewModel3
import app.driver.ui.DriverViewModel
import app.landing.NetworkStateDetector2
import app.navdrawer.driverstate.DriverStatusUpdater
import app.navdrawer.driverstate.DriverStatusViewModel
import app.order.amendment.AmendmentViewModel
import app.order.ui.NetworkBannerAction
import app.util4.MiscUtils.addTo
import app.util4.getStringOrDefault
import util.runOn
import app.wallet.withdraw.ErrorMessage
import app.wallet.withdraw.WithdrawCashCoinsViewModel
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import epod.EpodSubmitViewModel
import epod.loadSubmissions
import epod.resetSubmissionStatesToWaiting
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.login.LoginFragment
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.order.TransportOrderConfirmDeliveryFragment
import hk.zenrotec.gogodriver.order.delivery.confirmdelivery.DeliveryOrderConfirmDeliveryFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.math.BigDecimal
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import landing.wallet.topup.TopUpMethodViewModel
import com.google.android.material.snackbar.Snackbar
import network.NetworkStateHolder
import network.NetworkStateRepository
import app.snackbar.SnackbarBuilder
import app.snackbar.SnackbarType

/**
 * Property-changed callback shared by several owners.
 * The [kind] discriminant selects what [value] holds and which reaction runs.
 */
class BindingDispatcher(
    // Owner of the reaction selected by kind; the secondary constructor sets it itself
    value: Any?,
    val kind: Int,
) : Observable.OnPropertyChangedCallback() {

    /**
     * The secondary constructor assigns this after delegating, and the private setter keeps any
     * code outside this class from replacing the owner.
     */
    var value: Any? = value
        private set

    // ── OnPropertyChangedCallback ─────────────────────────────────────────────

    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        // Any kind outside 0 to 23 takes the last branch and casts value to
        // DeliveryOrderListViewModel, so pairing another owner with such a kind throws
        // ClassCastException. (Kinds 2 and 20, built by nothing in the app, are gone.)
        when (kind) {
            0 -> {
                // Show the driving mode card only while the flag is set and the driving mode is 100
                val viewHolder = value as SectionHeaderViewHolder
                val isVisible = (sender as ObservableBoolean).get()
                viewHolder.binding.itemDrivingModeCard.visibility =
                    if (isVisible && viewHolder.drivingMode == 100) View.VISIBLE else View.GONE
            }
            1 -> {
                // Only a change to false acts here, and a change to true leaves the reaching state
                // as it was.
                if (!(sender as ObservableBoolean).get()) {
                    (value as DrivingModeViewModel).setReachingState(false)
                }
            }
            3 -> {
                // Enable once the entered text reaches 16 characters
                val vm = value as TopUpMethodViewModel
                val confirmEnabled = vm.isLoading
                // The error text (isProcessing) is cleared on every change, before the length
                // check.
                vm.isProcessing.set(null)
                val text = vm.isEmpty.get() ?: ""
                // A null text counts as empty, so 15 characters give false and 16 or more give
                // true.
                confirmEnabled.set(text.length >= 16)
            }
            4 -> {
                // Validate the entered amount
                val vm = value as WithdrawCashCoinsViewModel
                val error = vm.errorMessage
                val enabled = vm.hasProSettings
                val amount = vm.amountField
                // This is set before parsing, so it follows whether the amount is non-empty even
                // when parsing fails.
                enabled.set(!amount.get().isNullOrEmpty())
                val decimal = try {
                    // The "NA" fallback turns a null amount into a parse failure. An empty string
                    // also fails, and both clear the error in the catch block, while a non-empty
                    // unparseable value like "12a" sets it.
                    BigDecimal(amount.get() ?: "NA")
                } catch (e: NumberFormatException) {
                    if (!amount.get().isNullOrEmpty()) {
                        error.set(ErrorMessage(R.string.withdraw_amount_invalid))
                    } else {
                        error.set(null)
                    }
                    // Returning here leaves hasFeatureFlag at its previous value, and a successful
                    // parse never touches the error field.
                    return
                }
                vm.hasFeatureFlag.set(vm.isAmountValid(decimal))
            }
            5 -> {
                // LoginFragment — display error snackbar when ViewModel error message changes
                val fragment = value as LoginFragment
                val uiText = fragment.viewModel.messageState.get()
                val ctx = fragment.context
                // The context is null once the fragment is detached, and in that case no snackbar
                // is built.
                if (uiText != null && ctx != null) {
                    when (uiText) {
                        is StringResId -> SnackbarBuilder(
                            SnackbarType.ERROR,
                            fragment.view as View,
                            fragment.getString(uiText.value),
                        ).show(fragment.requireActivity())
                        is ErrorMessageResource -> SnackbarBuilder(
                            SnackbarType.ERROR,
                            fragment.view as View,
                            ctx.getStringOrDefault(uiText.error, true),
                        ).show(fragment.requireActivity())
                    }
                }
            }
            6 -> {
                // PasswordResetActivity — show error snackbar
                val activity = value as PasswordResetActivity
                // A null message shows nothing.
                val uiText = activity.viewModel.toastEvent.get() ?: return
                val rootView = activity.binding.contentFrame
                when (uiText) {
                    is StringResId -> SnackbarBuilder(
                        SnackbarType.ERROR,
                        rootView,
                        activity.getString(uiText.value),
                    ).show(activity)
                    is ErrorMessageResource -> SnackbarBuilder(
                        SnackbarType.ERROR,
                        rootView,
                        activity.getStringOrDefault(uiText.error, true),
                    ).show(activity)
                }
            }
            7 -> {
                // TransportOrderConfirmDeliveryFragment — while online, run the fragment's action on the main thread
                val fragment = value as TransportOrderConfirmDeliveryFragment
                val isOffline = (fragment.networkStateDetector as NetworkStateDetector2).offline.get()
                // The subscription goes into disposables, so it is disposed together with the
                // fragment's other subscriptions.
                if (!isOffline) {
                    io.reactivex.Observable.just(Unit).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TaggedCallback(NetworkBannerAction(fragment, 1), 25))
                        .addTo(fragment.disposables)
                }
            }
            8 -> {
                (value as AmendmentViewModel).updateAmountText()
            }
            9 -> {
                // The flag stays on only before the selected order's drop-off time when orderTimeChecked is set
                val vm = value as DeliveryOrderViewModel2
                val obs = vm.filterChanged
                var v = vm.orderChanged.get()
                // Precedence: start from orderChanged, let distanceChecked force false, then let
                // orderTimeChecked with a selected order override both with the drop-off time check.
                if (vm.distanceChecked.get()) v = false
                if (vm.orderTimeChecked.get()) {
                    val order: DeliveryOrder? = vm.orderRepository.selectedOrder.value
                    if (order != null) v = Date().before(order.dropOffAt)
                }
                obs.set(v)
                // weightChanged is only ever set to true here and never reset.
                if (obs.get() && vm.sortReceiverEnabled) {
                    vm.weightChanged.set(true)
                }
                vm.sizeChanged.set(v)
            }
            10 -> {
                // DeliveryOrderConfirmDeliveryFragment — while online, run the fragment's action on the main thread
                val fragment = value as DeliveryOrderConfirmDeliveryFragment
                val isOffline = (fragment.networkStateDetector as NetworkStateDetector2).offline.get()
                // The subscription goes into disposables, so it shares that container's
                // lifetime.
                if (!isOffline) {
                    io.reactivex.Observable.just(Unit).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ForwardingCallback(NetworkBannerUpdater(fragment, 1), 4))
                        .addTo(fragment.disposables)
                }
            }
            11 -> {
                // FeatureFlagDebugPageActivity — show snackbar while the view model is loading
                val activity = value as FeatureFlagDebugPageActivity
                val loading = (activity.viewModel as ScreenViewModel).isLoading.get()
                if (loading) {
                    val root = activity.binding.container
                    Snackbar.make(root, root.resources.getText(R.string.feature_flags_loading), Snackbar.LENGTH_LONG).show()
                }
            }
            12 -> {
                // Notifies that all properties changed
                (value as BaseObservable).notifyChange()
            }
            14 -> {
                // BaseActivity — run the activity action on the UI scheduler
                val activity = (value as WeakReference<*>).get() as BaseActivity? ?: return
                runOn(BaseActivityAction(activity, 8), activity.schedulerProvider.ui())
            }
            15 -> {
                // A null date gives empty text. Locale.US keeps the digits ASCII on every device,
                // and the pattern yields a four-digit year with zero-padded month and day.
                val date = (sender as ObservableField<*>).get() as Date?
                val dateText = if (date != null) SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date) else ""
                (value as DriverViewModel).drivingLicenseExpiryText.set(dateText)
            }
            16 -> {
                val date = (sender as ObservableField<*>).get() as Date?
                val dateText = if (date != null) SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date) else ""
                (value as DriverProfileViewModel3).successVisible.set(dateText)
            }
            17 -> {
                val date = (sender as ObservableField<*>).get() as Date?
                val dateText = if (date != null) SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date) else ""
                (value as DatePickerViewModel).formattedDate.set(dateText)
                // A newly picked date clears the refusal of an expired one.
                (value as DatePickerViewModel).vehicleLicenseExpiryError.set(0)
            }
            18 -> {
                val holder = value as NetworkStateHolder
                // The current offline flag is pushed on every callback, even if it repeats the
                // previous value.
                holder.subject.onNext((holder.detector as NetworkStateDetector2).offline.get())
            }
            19 -> {
                val repo = value as NetworkStateRepository
                val detector = repo.detector
                // Every change launches a new emitter, and nothing here cancels earlier ones.
                repo.scope.launch { repo.stateFlow.emit((detector as NetworkStateDetector2).offline.get()) }
            }
            21 -> {
                val holder = value as DashboardStateHolder
                val ownerScope = holder.viewModelScope
                ownerScope.launch { EmitDashboardStateLambda(holder)() }
            }
            22 -> {
                val vm = value as DriverStatusViewModel
                // The status is taken from the online switch at callback time, not from the changed
                // property.
                val status = if (vm.driverActive.get()) DriverStatus.ONLINE else DriverStatus.OFFLINE
                vm.scope.launch { DriverStatusUpdater(vm, status).run() }
            }
            23 -> {
                // Cancel the running jobs, then reload or reset depending on the network state
                val vm = value as EpodSubmitViewModel
                // Jobs are cancelled first so the new load or reset does not run alongside the
                // earlier ones.
                vm.pendingOrders.forEach { it.cancel(null) }
                if ((vm.networkStateDetector as NetworkStateDetector2).offline.get()) {
                    vm.viewModelScope.launch { vm.resetSubmissionStatesToWaiting() }
                } else {
                    vm.viewModelScope.launch { vm.loadSubmissions() }
                }
            }
            else -> {
                // DeliveryOrderListViewModel — log state transitions and pick the matching drawable
                val vm = value as DeliveryOrderListViewModel
                val state = vm.loadState
                // sender must be an ObservableInt.
                val newCount = (sender as ObservableInt).get()
                val oldCount = vm.pendingCount
                // A change is logged only when the count differs. For example, going from 3 to 5
                // logs fromState "3" and toState "5", and storing 5 stops a repeat of 5 from
                // logging again.
                if (oldCount != newCount) {
                    vm.crashReporter.logAction(
                        "OrderList State Transition",
                        AnalyticsEventType.DEFAULT,
                        mapOf("fromState" to oldCount.toString(), "toState" to newCount.toString())
                    )
                    vm.pendingCount = newCount
                }
                // Codes that are not listed leave loadState unchanged, and each listed pair maps
                // to the same drawable.
                when (vm.errorState.get()) {
                    2 -> state.set(R.drawable.img_order_list_offline)
                    5, 10 -> state.set(R.drawable.img_order_list_filtered_empty)
                    6, 11 -> state.set(R.drawable.img_order_list_empty)
                    7, 12 -> state.set(R.drawable.img_order_list_error)
                    13 -> state.set(R.drawable.img_order_list_unverified)
                    else -> {}
                }
            }
        }
    }

    // Secondary constructor: wraps a BaseActivity in WeakReference
    constructor(act: BaseActivity) : this(
        value = null,
        kind = 14,
    ) {
        // A weak reference keeps this callback from holding the activity reachable.
        this.value = WeakReference(act)
    }
}
