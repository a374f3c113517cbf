/*
 * Turns errors from the driver app's network and chat layers into user-facing dialogs, forced
 * logouts and crash reports. handleException is the entry point: it takes the current activity
 * from the application, matches the exception type, and either hands off to a helper or builds an
 * AlertDialog inside the activity's lifecycleScope after checking that the activity is not
 * finishing. Several dialog fields persist across calls so that a second error of the same kind
 * does not stack a second copy while the first is still showing. The chat library reaches the same
 * path through handle, and a shared flow separately carries top-up pending signals to its
 * collectors.
 */
package app.dialog2

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker
import analytics.crash.CrashReporter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.settings.AppConfig
import app.util4.getPaymentRequiredMessage
import app.util4.getStringOrDefault
import app.util4.restartToLogin
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.BaseActivity
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.NoCacheAvailableException
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.error.ApiDefaultException
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.net.error.BlacklistedException
import hk.zenrotec.gogodriver.data.net.error.BookingOrderPrivilegeSuspendedException
import hk.zenrotec.gogodriver.data.net.error.DeliveryInsufficientWalletBalanceException
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException
import hk.zenrotec.gogodriver.data.net.error.InSufficientFundPremiumServiceException
import hk.zenrotec.gogodriver.data.net.error.LimitExceededException
import hk.zenrotec.gogodriver.data.net.error.MockLocationDetectedException
import hk.zenrotec.gogodriver.data.net.error.NoDeliveryBoxException
import hk.zenrotec.gogodriver.data.net.error.NoPrivTakeCarryOrdersException
import hk.zenrotec.gogodriver.data.net.error.NoPrivTakeNightOrdersException
import hk.zenrotec.gogodriver.data.net.error.NotFoundException
import hk.zenrotec.gogodriver.data.net.error.PaymentRequiredException
import hk.zenrotec.gogodriver.data.net.error.SuspendedException
import hk.zenrotec.gogodriver.data.net.error.SuspiciousActivityDetectedException
import hk.zenrotec.gogodriver.data.net.error.ThrottledException
import hk.zenrotec.gogodriver.data.net.error.TooManyOrdersException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.error.UnknownErrorException
import hk.zenrotec.gogodriver.data.net.error.UnverifiedException
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogovanchat.exception.ChatException
import hk.zenrotec.gogovanchat.exception.ChatExceptionHandlerInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.net.SocketTimeoutException

class ChatErrorHandler(
    internal val driverRepository2: DriverRepository2,
    private val app: ZenroTecDriverApplication,
    private val settings: AppConfig,
    private val dataAnalyticsConnector: OrderAnalyticsTracker,
    private val crashReporter: CrashReporter,
    val featureFlagManager: FeatureFlagManager,
    private val scope: CoroutineScope,
    val ioScope: CoroutineScope
) : ChatExceptionHandlerInterface {
    /**
     * Kept between calls so the force-update branch builds a new dialog only when none exists or
     * the previous one is no longer showing.
     */
    var forceUpdateDialog: AlertDialog? = null
    /**
     * Assigned each time the insufficient-fund branch shows a dialog, but never checked before
     * showing another one.
     */
    var insufficientFundDialog: AlertDialog? = null
    /**
     * Lets handleSuspended skip showing a new dialog while the previous suspension dialog is still
     * on screen.
     */
    var suspendedDialog: AlertDialog? = null
    /**
     * Same reuse rule as the other dialog fields, applied to the blacklist branch.
     */
    var blacklistDialog: AlertDialog? = null
    /**
     * Shared by two branches: handleUnverified checks it before showing, while the
     * suspicious-activity branch overwrites it, so a suspicious-activity dialog still on screen
     * keeps the verification dialog from appearing.
     */
    private var unauthorizedDialog: AlertDialog? = null
    var paymentDialog: AlertDialog? = null
    var handled: Boolean = false

    // Shows an error dialog whose text includes the request id, if any; the positive button copies the details.
    private fun showErrorDetailDialog(initialMessage: String, activity: Activity, errorMessage: String?, xRequestId: String?) {
        var message = initialMessage
        message = activity.getString(R.string.error_dialog_message, errorMessage)
        // The copied text comes from its own format string, so the clipboard gets a separate
        // rendering of the same error details.
        var copyText = activity.getString(R.string.error_dialog_copy_message, errorMessage)
        // When a request id is present, it is appended after a blank line to both the shown text
        // and the copied text, so the copied details carry the same id the user sees.
        if (xRequestId != null) {
            message = message + "\n\n" + activity.getString(R.string.error_request_id, xRequestId)
            copyText = copyText + "\n\n" + activity.getString(R.string.error_request_id, xRequestId)
        }
        (activity as LifecycleOwner).lifecycleScope.launch {
            AlertDialog.Builder(activity)
                    .setTitle(R.string.error_dialog_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.copy) { _, _ ->
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // A plain-text clip with no label; it replaces whatever the clipboard held
                        // before.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, copyText))
                    }
                    .setNegativeButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
    }

    // Returns the message shown to the user; dialogs are shown on the activity's lifecycle scope.
    fun handleException(
            exception: Throwable,
            mOrder: OrderRequest? = null,
            mExtra: Any? = null,
            isRetryable: Boolean = true
    ): String {
        // Any throwable raised while handling, such as a failed cast or resource lookup, is caught
        // below, recorded, and turned into an empty return.
        try {
            // Dialogs target whichever activity the application reports as current; when it is
            // null, most branches only record the error or return, and no dialog appears.
            val activity = app.currentActivity

            when (exception) {
                is MockLocationDetectedException -> {
                    // The mock-location flag is set on the tracker before logout runs, so it is
                    // already set when logout tracks its event.
                    if (activity != null) {
                        (dataAnalyticsConnector as AnalyticsTracker).mockLocation = true
                        // The reason code is handed unchanged to logout.
                        logout(activity, 3)
                    }
                }
                is UnauthorizedException -> {
                    // Logout happens only when an activity is available; with none, the
                    // unauthorized error is dropped and the method returns the empty string.
                    if (activity != null) {
                        logout(activity, 1)
                    }
                }
                is ForceUpdateException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            // isFinishing is checked inside the coroutine because the activity may
                            // start finishing between the launch and the moment the block runs.
                            if (!activity.isFinishing) {
                                message = exception.message ?: ""
                                val dialog = forceUpdateDialog
                                // Repeated force-update errors show one dialog: a new one is built
                                // only when none exists or the last one is no longer showing.
                                if (dialog == null || !dialog.isShowing) {
                                    // The dialog is not cancelable, and its confirm button has no
                                    // listener, so tapping it just closes the dialog.
                                    val alert = AlertDialog.Builder(activity)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.confirm, null)
                                            .setCancelable(false)
                                            .create()
                                    alert.show()
                                    forceUpdateDialog = alert
                                }
                            }
                        }
                    }
                    return message
                }
                is PaymentRequiredException -> {
                    // Unlike most dialog branches, this one does not return early, so the method
                    // falls through and returns the empty string.
                    handlePaymentRequired(activity, exception, mOrder)
                }
                is SuspendedException -> {
                    // Returns the suspension text that handleSuspended computed before launching
                    // its dialog.
                    return handleSuspended(activity, exception)
                }
                is UnverifiedException -> {
                    return handleUnverified(activity)
                }
                is ForbiddenException -> {
                    // Forbidden, UnknownError and ApiDefault errors all go through showErrorDialog
                    // with their request id, which also records them with the crash reporter.
                    showErrorDialog(activity, exception, exception.errorMessage, exception.xRequestId)
                }
                is SuspiciousActivityDetectedException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                message = exception.message ?: ""
                                // Uses DialogTheme and a single neutral button; because it is not
                                // cancelable, the user must tap that button to close it.
                                val alert = AlertDialog.Builder(activity, R.style.DialogTheme)
                                        .setMessage(message)
                                        .setNeutralButton(R.string.ok, null)
                                        .setCancelable(false)
                                        .create()
                                unauthorizedDialog = alert
                                alert.show()
                            }
                        }
                    }
                    return message
                }
                is BlacklistedException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                // The text comes from a fixed string resource, not from the
                                // exception.
                                message = activity.getString(R.string.global_restriction)
                                val dialog = blacklistDialog
                                if (dialog == null || !dialog.isShowing) {
                                    val alert = AlertDialog.Builder(activity)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.confirm, null)
                                            .create()
                                    alert.show()
                                    blacklistDialog = alert
                                }
                            }
                        }
                    }
                    return message
                }
                is SocketTimeoutException -> {
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                // Timeout and throttling share the same network-timeout dialog;
                                // the button is labelled retry only when the caller marks the
                                // request retryable, and since it has no listener, either label
                                // just closes the dialog.
                                AlertDialog.Builder(activity)
                                        .setMessage(R.string.network_timeout)
                                        .setPositiveButton(if (isRetryable) R.string.retry else R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                    // Recorded even when no activity is available, because the report does not
                    // depend on the dialog.
                    crashReporter.recordException(exception)
                }
                is ThrottledException -> {
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                AlertDialog.Builder(activity)
                                        .setMessage(R.string.network_timeout)
                                        .setPositiveButton(if (isRetryable) R.string.retry else R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }

                    crashReporter.recordException(exception)
                }
                is NotFoundException -> {

                    // Not-found errors are reported but show nothing to the user; a
                    // NoCacheAvailableException, matched next, is neither shown nor recorded.
                    crashReporter.recordException(exception)
                }
                is NoCacheAvailableException -> {
                }
                is InSufficientFundPremiumServiceException -> {
                    // The dialog text is the string form of mExtra; a null mExtra yields the text
                    // null.
                    val extra = mExtra.toString()
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            message = extra
                            // Its positive button dismisses the dialog explicitly; the dialog is
                            // stored in insufficientFundDialog after creation.
                            val alert = AlertDialog.Builder(activity)
                                    .setTitle("警告")
                                    .setMessage(extra)
                                    .setPositiveButton("確認") { positiveDialog, _ ->
                                        positiveDialog.dismiss()
                                    }
                                    .create()
                            insufficientFundDialog = alert
                            alert.show()
                        }
                    }

                    return message
                }
                is NoDeliveryBoxException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                message = activity.getString(R.string.no_delivery_box)
                                AlertDialog.Builder(activity)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                    // Returns an empty string rather than the dialog text; the too-many-orders,
                    // limit-exceeded and credit branches do the same.
                    return ""
                }
                is DeliveryInsufficientWalletBalanceException -> {
                    // Unlike its neighbours, this branch checks the activity and shows the dialog
                    // directly on the calling thread instead of launching on lifecycleScope.
                    if (activity != null && !activity.isFinishing) {
                        // The exception's minimum value is formatted into the resource text.
                        val message = activity.getString(
                                R.string.delivery_insufficient_wallet_balance,
                                exception.minimum
                        )
                        AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setPositiveButton(R.string.got_it, null)
                                .create()
                                .show()
                    }
                }
                is TooManyOrdersException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                message = activity.getString(R.string.too_many_orders)
                                AlertDialog.Builder(activity)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                    return ""
                }
                is LimitExceededException -> {
                    var message = ""
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                message = exception.message ?: ""
                                AlertDialog.Builder(activity)
                                        .setMessage(message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                    return ""
                }
                is DriverNotEnoughCreditException -> {
                    // The dialog is shown only when the caller passed CreditExceptionParams as
                    // mExtra, and only its type is checked, not its contents; otherwise the branch
                    // does nothing, records nothing, and the method returns the empty string.
                    if (mExtra is CreditExceptionParams) {
                        var message = ""
                        if (activity != null) {
                            (activity as LifecycleOwner).lifecycleScope.launch {
                                if (!activity.isFinishing) {
                                    message = exception.message ?: ""
                                    AlertDialog.Builder(activity)
                                            .setMessage(message)
                                            .setPositiveButton(R.string.confirm, null)
                                            .create()
                                            .show()
                                }
                            }
                        }
                        return ""
                    }
                }
                is BookingOrderPrivilegeSuspendedException -> {
                    // This branch and the two privilege branches after it show the exception's own
                    // message with a confirm button and record nothing.
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                AlertDialog.Builder(activity)
                                        .setMessage(exception.message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                }
                is NoPrivTakeCarryOrdersException -> {
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                AlertDialog.Builder(activity)
                                        .setMessage(exception.message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                }
                is NoPrivTakeNightOrdersException -> {
                    if (activity != null) {
                        (activity as LifecycleOwner).lifecycleScope.launch {
                            if (!activity.isFinishing) {
                                AlertDialog.Builder(activity)
                                        .setMessage(exception.message)
                                        .setPositiveButton(R.string.confirm, null)
                                        .create()
                                        .show()
                            }
                        }
                    }
                }
                is UnknownErrorException -> {
                    showErrorDialog(activity, exception, exception.errorMessage, exception.xRequestId)
                }
                is ApiDefaultException -> {
                    showErrorDialog(activity, exception, exception.errorMessage, exception.xRequestId)
                }
                is ApiMessageException -> {
                    // ApiMessageException supplies no request id, so its dialog shows the message
                    // without one.
                    showErrorDialog(activity, exception, exception.errorMessage)
                }
                else -> {
                    // Any other throwable gets the generic dialog with no error detail and is
                    // recorded.
                    showErrorDialog(activity, exception)
                }
            }

        } catch (e: Throwable) {
            // Failures inside the handler are recorded instead of propagating, so callers always
            // get a string back.
            crashReporter.recordException(e)
        }
        return ""
    }

    private fun handlePaymentRequired(activity: Activity?, e: PaymentRequiredException, request: OrderRequest?) {
        // Besides the null and finishing checks, the activity must be a BaseActivity; other
        // activity types get no payment dialog.
        if (activity != null && !activity.isFinishing && activity is BaseActivity) {
            val errorMessage = e.errorMessage
            // The order's driver fee is null when no order was passed, and the coin balance is
            // null when getDriver returns null; both go to getPaymentRequiredMessage as they are.
            val total = request?.driverTotalFee
            val driver = CurrentDriver.getDriver()
            // Falls back to the generic payment-required string when the helper returns null.
            val message = getPaymentRequiredMessage(activity, errorMessage, total, driver?.gogoCoins)
                    ?: activity.getString(R.string.error_payment_required)
            (activity as LifecycleOwner).lifecycleScope.launch {
                AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm, null)
                        .create()
                        .show()
            }
        }
    }

    private fun handleSuspended(activity: Activity?, e: SuspendedException): String {
        var message = ""
        // The message is built before the coroutine launches, so the caller gets the text at once
        // even though the dialog appears later.
        if (activity != null && !activity.isFinishing) {
            // The server's errorMessage passes through getStringOrDefault before being formatted
            // into the suspension text.
            val smsService =
                    getStringOrDefault(activity, e.errorMessage, false)

            message = activity.getString(R.string.account_suspended_message, smsService)

            (activity as LifecycleOwner).lifecycleScope.launch {
                if (!activity.isFinishing) {
                    val dialog = suspendedDialog
                    if (dialog == null || !dialog.isShowing) {
                        val alert = AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setPositiveButton(R.string.confirm, null)
                                .create()
                        alert.show()
                        suspendedDialog = alert
                    }
                }
            }
        }
        return message
    }

    private fun handleUnverified(activity: Activity?): String {
        var message = ""
        // A profile refresh starts on the injected scope whether or not an activity exists; its
        // failures are ignored, and the dialog does not wait for it.
        scope.launch {
            try {
                driverRepository2.retrieveProfileDetails()
            } catch (ignore: Exception) {
            }
        }
        if (activity != null && !activity.isFinishing) {
            // A missing driver or nickname leaves an empty name in the message.
            val nickname = CurrentDriver.getDriver()?.nickname ?: ""
            val msg = activity.getString(R.string.verification_pending_message, nickname)
            message = msg
            (activity as LifecycleOwner).lifecycleScope.launch {
                if (!activity.isFinishing) {
                    val dialog = unauthorizedDialog
                    if (dialog == null || !dialog.isShowing) {
                        // The dialog has no buttons and is not cancelable, so the user cannot
                        // close it from the dialog itself.
                        val alert = AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setCancelable(false)
                                .create()
                        alert.show()
                        unauthorizedDialog = alert
                    }
                }
            }
        }
        return message
    }

    fun logout(context: Context, reason: Int) {
        // The server logout runs in the background on ioScope with its errors ignored; the restart
        // to the login screen does not wait for it.
        ioScope.launch {
            try {
                driverRepository2.logout()
            } catch (ignore: Exception) {
            }
        }
        // reason is passed to restartToLogin and, under the key logout_reason, to the analytics
        // tracker.
        restartToLogin(context, reason)
        (dataAnalyticsConnector as AnalyticsTracker).trackNonFatalError("logout_reason" to reason)

    }

    /** Records a failure that is only logged: no dialog, only the crash reporter. */
    fun logException(e: Throwable) {
        crashReporter.recordException(e)
    }

    private fun showErrorDialog(activity: Activity?, e: Throwable, errorMessage: String? = null, xRequestId: String? = null) {
        // A null activity skips only the dialog; the exception is still recorded.
        if (activity != null) {
            (activity as LifecycleOwner).lifecycleScope.launch {
                if (!activity.isFinishing) {
                    showErrorDetailDialog("", activity, errorMessage, xRequestId)
                }
            }
        }
        crashReporter.recordException(e)
    }

    override fun handle(exception: ChatException) {
        // Chat errors go through the full handler with no order or extra, marked retryable; the
        // returned message is discarded.
        handleException(exception, null, null, true)
    }

    // Top-ups waiting for confirmation: TransactionHistoryFragment reloads its first page on each
    // signal. With no replay and one slot dropping the oldest, a signal never suspends the sender.
    private val pendingTopUps = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Exposes the flow read-only, so only notifyTopUpPending can emit into it.
     */
    fun getTopUpPending(): SharedFlow<Unit> = pendingTopUps

    /** Signals that a top-up now waits for confirmation (the transaction lists reload). */
    fun notifyTopUpPending() {
        // With no collector the signal is simply lost; with one, a pending signal not yet taken is
        // replaced by the new one.
        pendingTopUps.tryEmit(Unit)
    }

    /** The generic error path: the error dialog with [errorMessage], and the error recorded. */
    fun handleError(activity: Activity?, e: Throwable, errorMessage: String?) {
        // Passes no request id, so the dialog shows only errorMessage.
        showErrorDialog(activity, e, errorMessage)
    }
}
