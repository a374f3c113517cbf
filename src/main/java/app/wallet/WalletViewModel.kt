/*
 * Holds the wallet screen's state: Rx subjects and shared flows for events, and observable fields
 * that data binding reads. loadSubscriptionInfo starts the advertising-flag, credit-summary and
 * recent-transactions work as separate viewModelScope coroutines, so they finish in no fixed
 * order. It then builds the subscription message on the calling thread. historyLoading is the same
 * object as walletVisible, so setting one sets both.
 */
package app.wallet

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import analytics.OrderAnalyticsTracker
import app.core3.DisposableViewModel
import featureflag.FeatureFlag
import app.datetime.DateFormatter
import app.dialog2.ChatErrorHandler
import featureflag.FeatureFlagManager
import app.settings.AppConfig
import app.tagged.TaggedHolder
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WalletViewModel(
    val contextRef: WeakReference<Context>,
    val driverRepository: DriverRepository2,
    val topUpRepository: TopUpRepository2,
    val settings: AppConfig,
    val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager,
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {

    var loadingFlag = false

    val driverEvents: PublishSubject<Any> = PublishSubject.create()

    val topUpEvents: PublishSubject<Any> = PublishSubject.create()

    val refreshEvents: PublishSubject<Any> = PublishSubject.create()

    /**
     * This flow buffers one extra event and drops the oldest on overflow, so tryEmit never fails
     * for lack of space. The other flows have no buffer.
     */
    val driverChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val walletChannel = MutableSharedFlow<Any>()

    val withdrawChannel = MutableSharedFlow<Pair<String, String>>()

    val errorChannel = MutableSharedFlow<String>()

    val balanceField = ObservableField<Float>()

    val pendingField = ObservableField<Float>()

    val usableField = ObservableField<Float>()

    val stateSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    val walletVisible = ObservableBoolean(true)

    // The transaction history's loading state (FragmentPartnerWalletBinding): walletVisible, set
    // as the recent-transactions load starts and cleared when it ends.
    val historyLoading: ObservableBoolean = walletVisible

    val loadingVisible = ObservableBoolean(true)

    /**
     * Its second component is the flow that collectDriverStatus collects.
     */
    val walletConfig = TaggedHolder(24)

     val hasDriverSupplier = DriverFlagObservable(0)

    val subscriptionMessage = ObservableField("")

     fun loadSubscriptionInfo() {
        // The work is split into separate launches so that a slow or failing load does not hold
        // back the others or the message built below.
        viewModelScope.launch {
            featureFlagManager.observeFlag(FeatureFlag.ADVERTISING_ENABLED).collect(AdvertisementEventCollector(this@WalletViewModel, 2))
        }
        viewModelScope.launch {
            creditSummaryLoader()
        }
        // This is set synchronously, before the coroutine is dispatched, so the history shows
        // loading at once.
        walletVisible.set(true)
        viewModelScope.launch {
            recentTransactionsLoader()
        }

        // The driver is read once, so later changes to CurrentDriver.driver do not rebuild the
        // message.
        val driverInfo = CurrentDriver.driver

        if (driverInfo?.subscription != null) {
            var gracePeriodTime = ""
            var gracePeriodDate = ""
            // Without a grace period end, time and date stay empty strings and the message is
            // still built.
            if (driverInfo.subscription!!.gracePeriodEnd != null) {
                // The pattern has no zone, so the string is read in the device's default time
                // zone. An unparsable string makes parse throw, and nothing here catches it.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

                val time = formatter.parse(driverInfo.subscription!!.gracePeriodEnd!!)

                gracePeriodTime = DateFormatter.formatTime(time!!)
                gracePeriodDate = DateFormatter.formatDateSlashes(time)
            }
            var message: String? = null
            val context = contextRef.get()
            if (context != null) {
                // Any fraction is dropped, so 99.9 becomes "99". A null amount gives an empty
                // string.
                val amount = driverInfo.subscription!!.amount?.toInt()?.toString() ?: ""
                message = context.getString(R.string.settings_wallet_not_verified_specific_body_983, amount, gracePeriodTime, gracePeriodDate)
            }

            // A collected context leaves message null, which clears any earlier text.
            subscriptionMessage.set(message)

        }
    }

    /** A wallet message came in; PartnerWalletFragment redraws its binding. */
    val messageEvents: PublishSubject<Any> = PublishSubject.create()
}
