/*
 * Derives the display fields for one transaction-history row from a RequestStatus. Its concrete
 * subtype (Transaction, RecentWalletRequest or PendingDeliveryOrder) decides the flags and the
 * amount's sign. All values are set once in init, and the Observable fields are what data binding
 * reads. onItemClick exposes the passed flow only as a read-only SharedFlow.
 */
package app.driver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModel
import app.binding2.WalletRequestDialogs
import app.settings.AppConfig
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.RecentWalletRequest
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.data.topup.TransactionType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.text.SimpleDateFormat
import java.util.Locale

class TransactionItemViewModel (
        topUpStatus: RequestStatus,
        settings: AppConfig,
        onItemClick: MutableSharedFlow<*>,
        showCheckbox: Boolean,
        featureFlagManager: FeatureFlagManager,
        ) : ViewModel() {


    val status: RequestStatus
    val onItemClick: SharedFlow<*>
    val isNotTopUp: Boolean
    val amount: ObservableFloat
    val statusField: ObservableField<RequestStatus>
    val isMomo: ObservableBoolean
    val dateText: ObservableField<String>
    val showCheckbox: ObservableBoolean
    val isPendingDelivery: ObservableBoolean
    val isOrderCompleted: ObservableBoolean

    init {
        this.status = topUpStatus
        this.onItemClick = onItemClick
        // True unless the status is a withdrawal or a top-up Transaction or RecentWalletRequest.
        // For other subtypes the casts give null, which never equals the code, so they count as
        // not top-up.
        this.isNotTopUp = !WalletRequestDialogs.isWithdrawal(topUpStatus)
                && (topUpStatus as? Transaction)?.transactionType != TransactionType.TOP_UP.code
                && (topUpStatus as? RecentWalletRequest)?.requestType != TransactionType.TOP_UP.code
        amount = ObservableFloat()
        statusField = ObservableField()
        isMomo = ObservableBoolean((topUpStatus as? RecentWalletRequest)?.transactionMethod == TopUpMethod.MOMO.id
                || (topUpStatus as? Transaction)?.transactionMethod == TopUpMethod.MOMO.id)

        // Locale.US keeps Western digits whatever the device locale, and the device's default time
        // zone is used.
        dateText = ObservableField(SimpleDateFormat("yyyy/MM/dd HH:mm",
                Locale.US).format(topUpStatus.createdAt))
        this.showCheckbox = ObservableBoolean(showCheckbox)
        isPendingDelivery = ObservableBoolean(topUpStatus is PendingDeliveryOrder)
        isOrderCompleted = ObservableBoolean()
        // Amount plus any bonus coins; withdrawals are shown as negative
        var total = topUpStatus.getAmount().plus((topUpStatus as? Transaction)?.bonusCoins ?: 0)
        total = total.plus((topUpStatus as? RecentWalletRequest)?.bonusCoins ?: 0)
        // A status that is neither Transaction nor RecentWalletRequest skips the withdrawal check
        // and keeps its summed sign.
        if (!(topUpStatus is RecentWalletRequest || topUpStatus is Transaction) || !WalletRequestDialogs.isWithdrawal(topUpStatus)) {
            amount.set(total.toFloat())

        } else {
            // abs comes first, so a total of 55 or -55 both show as -55.
            amount.set(-(kotlin.math.abs(total.toFloat())))
        }

        statusField.set(topUpStatus)
        // True only if the config requires location and the item is an order-completed
        // Transaction.
        isOrderCompleted.set(settings.isLocationRequired()
                && topUpStatus is Transaction
                && topUpStatus.transactionType == TransactionType.ORDER_COMPLETED.code)

    }
}
