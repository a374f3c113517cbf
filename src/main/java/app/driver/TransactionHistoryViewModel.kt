/*
 * Loads paged transaction lists of four kinds from TopUpRepository2 and mirrors each load into
 * observable flags for data binding. Each loader marks either first-page or later-page loading,
 * fetches, sets isEmpty, and clears both loading flags in finally, so neither flag stays set after
 * an error. Failures go to ChatErrorHandler and yield an empty list instead of propagating. Only
 * the GoCoins and partner wallet loaders read filter, and only while hasFilter is true.
 */
package app.driver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.order.history.RecordFilter
import app.settings.AppConfig
import app.util4.MiscUtils
import featureflag.FeatureFlagManager
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * View model for transaction history.
 */
class TransactionHistoryViewModel(
    private val repository: TopUpRepository2,
    settings: AppConfig,
    private val schedulerProvider: SchedulerProvider,
    private val exceptionHandler: ChatErrorHandler,
    val featureFlagManager: FeatureFlagManager
) :
    DisposableViewModel() {
    /**
     * Starts true, so the first page shows as loading before any load call runs.
     */
    val loadingFirstTab = ObservableBoolean(true)
    val loadingOtherTab = ObservableBoolean(false)
    /**
     * True only after page 1 returns no records; a load of any later page sets it back to false.
     */
    val isEmpty = ObservableBoolean(false)
    val selectedTab = ObservableInt(0)
    val hasFilter = ObservableBoolean()
    /**
     * Defaults to included types 5, 6 and 7, with both dates at the start of the week for the configured
     * settings. It applies only once hasFilter is true.
     */
    val filter = ObservableField(
        RecordFilter(
            0,
            emptyList(),
            includedTypes = listOf(5, 6, 7),
            dateStart = MiscUtils.startOfWeekInZone(settings),
            dateEnd = MiscUtils.startOfWeekInZone(settings)
        )
    )

    /**
     * One-off events; only the latest one is kept when nobody collects.
     */
    val events = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)

    suspend fun loadGoCoinsHistory(index: Int): List<RequestStatus> {
        // Page index 1 is the first page; any other index, including 0, counts as a later page.
        if (index == 1) {
            loadingFirstTab.set(true)
        } else {
            loadingOtherTab.set(true)
        }

        return try {
            // When hasFilter is false the repository gets null rather than the default filter; a
            // null field here throws, which the catch below turns into an empty list.
            val filter = if (hasFilter.get()) this.filter.get()!! else null
            repository.getGoCoinsTransactionHistory(index, filter)
                .also {
                    // For example, an empty page 1 gives true, while an empty page 2 gives false.
                    isEmpty.set(it.isEmpty() && index == 1)
                }
        } catch (e: Exception) {
            exceptionHandler.handleException(e)
            emptyList()
        } finally {
            // Runs on success, on a handled error and on cancellation alike, so both indicators
            // end cleared.
            loadingFirstTab.set(false)
            loadingOtherTab.set(false)
        }
    }

    suspend fun loadPartnerWalletHistory(index: Int): List<RequestStatus> {
        if (index == 1) {
            loadingFirstTab.set(true)
        } else {
            loadingOtherTab.set(true)
        }

        return try {
            val filter = if (hasFilter.get()) this.filter.get()!! else null
            repository.getPartnerWalletTransactionHistory(index, filter)
                .also {
                    isEmpty.set(it.isEmpty() && index == 1)
                }
        } catch (e: Exception) {
            // Coroutine cancellation is not passed to the handler, but it is still caught here and
            // the caller gets an empty list.
            if (e !is CancellationException) exceptionHandler.handleException(e)
            emptyList()
        } finally {
            loadingFirstTab.set(false)
            loadingOtherTab.set(false)
        }
    }

    suspend fun loadPendingTransactions(index: Int): List<RequestStatus> {
        if (index == 1) {
            loadingFirstTab.set(true)
        } else {
            loadingOtherTab.set(true)
        }

        return try {
            // No filter applies to pending transactions; only the page index is passed.
            repository.getPendingTransactions(index)
                .also {
                    isEmpty.set(it.isEmpty() && index == 1)
                }
        } catch (e: Exception) {
            if (e !is CancellationException) exceptionHandler.handleException(e)
            emptyList()
        } finally {
            loadingFirstTab.set(false)
            loadingOtherTab.set(false)
        }
    }

    suspend fun loadCashCreditHistory(index: Int): List<RequestStatus> {
        if (index == 1) {
            loadingFirstTab.set(true)
        } else {
            loadingOtherTab.set(true)
        }

        return try {
            // Like pending transactions, cash credit history is fetched without the filter.
            repository.getCashCreditTransactionHistory(index)
                .also {
                    isEmpty.set(it.isEmpty() && index == 1)
                }
        } catch (e: Exception) {
            if (e !is CancellationException) exceptionHandler.handleException(e)
            emptyList()
        } finally {
            loadingFirstTab.set(false)
            loadingOtherTab.set(false)
        }
    }
}
