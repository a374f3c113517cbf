/*
 * Fetches wallet transaction histories, pending delivery orders, and top-up methods and packages
 * from the API, and sends top-up payments, pin codes and receipts, running each API call on
 * ioScope's context through withContext. The cash-credit and GoCoins histories each keep an
 * in-memory list that is rebuilt from page 1 and appended on later pages. Each fetched page is
 * also written to the local database in a background ioScope job. On IOException they serve the
 * requested page from memory, or, if nothing was fetched yet, the database rows tagged with that
 * history's type number. Top-up methods are read from server config once and kept in cachedTopUp,
 * and each entry there also keeps its packages after their first fetch.
 */
package hk.zenrotec.gogodriver.data.topup.source

import android.content.Context
import app.log2.Logger2
import app.order.history.RecordFilter
import app.settings.AppConfig
import app.util4.ImageUtils2
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.PincodeBody
import hk.zenrotec.gogodriver.data.net.ResponseData
import hk.zenrotec.gogodriver.data.net.StartAlipayPaymentResponse
import hk.zenrotec.gogodriver.data.net.TopUpPackageIdBody
import hk.zenrotec.gogodriver.data.topup.IncludedTypes
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.QRCode
import hk.zenrotec.gogodriver.data.topup.RecentWalletRequest
import hk.zenrotec.gogodriver.data.topup.TopUp
import hk.zenrotec.gogodriver.data.topup.TopUpMethod
import hk.zenrotec.gogodriver.data.topup.TopUpMomoPackage
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import hk.zenrotec.gogodriver.data.topup.TopUpStatus
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.min
import hk.zenrotec.gogodriver.data.topup.source.getPartnerWalletTransactionHistory as partnerWalletTransactionHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Repostory is a proxy between for a single source of data.
 *
 * It decides whether to call api to get data or
 * use local DB if there is not network connection
 */
open class TopUpRepository2(
    private val context: Context,
    internal val dbHelper: DbHelper,
    internal val api: ZenroTecInterface2,
    private val serverConfigConnector2: ServerConfigConnector2,
    internal val settings: AppConfig,
    private val ioScope: CoroutineScope
) {

    /**
     * Each cached list stays null until its first successful fetch, and null is what sends the
     * IOException fallback to the database instead of memory.
     */
    var cachedCashCreditTransactionHistory: MutableList<Transaction>? = null
    var cachedGoCoinsTransactionHistory: MutableList<Transaction>? = null
    var cachedPendingTransactionHistory: MutableList<PendingDeliveryOrder>? = null
    var cachedTopUp: MutableList<TopUp>? = null
    /**
     * Setting a new method clears selectedTopUpPackage, so a package picked under the previous
     * method never stays selected.
     */
    var selectedTopUp: TopUp? = null
        set(value) {
            field = value
            selectedTopUpPackage = null
        }
    var selectedTopUpPackage: TopUpPackage? = null

    /**
     * Passes the payment id and the payment SDK's result map to the API unchanged; any failure
     * reaches the caller.
     */
    suspend fun cancelAlipayPayment(id: Int, alipayResult: Map<String, String?>): TopUpStatus {
        return withContext(ioScope.coroutineContext) {
            api.cancelAlipayPayment(id, alipayResult)
        }
    }

    suspend fun confirmAlipayPayment(result: Map<String, String?>): TopUpStatus {
        return withContext(ioScope.coroutineContext) {
            api.confirmAlipayPayment(result)
        }
    }

    /**
     * Only IOException is caught, so other errors from the API or the mapping reach the caller.
     */
    suspend fun getCashCreditTransactionHistory(page: Int, transactionType: List<String>? = null): List<Transaction> {
        return try {
            val transactions = withContext(ioScope.coroutineContext) {
                val response = api.getCashCreditsTransactionHistory(TRANSACTION_PER_PAGE, page, transactionType)
                // Tagging each row with type 1 lets getLocalCashCreditTransactionHistory find
                // these rows again, since GoCoins rows share the same table with type 0.
                response.transactions.map {
                    it.copy(type = 1)
                }
            }
            if (cachedCashCreditTransactionHistory == null)
                cachedCashCreditTransactionHistory = mutableListOf()
            // A request for page 1 or lower replaces the cached list instead of appending to it,
            // so a refresh does not duplicate rows.
            if (page <= 1) {
                cachedCashCreditTransactionHistory?.clear()
            }
            cachedCashCreditTransactionHistory?.addAll(transactions)
            // The store runs in its own launched job, so the page is returned before it is written
            // and a store failure does not reach this call.
            storeLocalCashCreditTransactionHistory(transactions)
            transactions
        } catch (e: IOException) {
            // The returns inside this block leave the whole function. For example, with 45 cached
            // rows, page 3 gives startIndex 40 and returns rows 40 to 44, and page 4 gives
            // startIndex 60, which is past the end, so it returns an empty list.
            cachedCashCreditTransactionHistory?.let {
                val startIndex = (page - 1) * TRANSACTION_PER_PAGE
                if (it.size >= startIndex)
                    return it.subList(
                        (page - 1) * TRANSACTION_PER_PAGE,
                        min(it.size, page * TRANSACTION_PER_PAGE)
                    )
                else
                    return mutableListOf()
            } ?: getLocalCashCreditTransactionHistory()
        }
    }

    /**
     * Reads every stored row tagged as cash credit, not one page, because the database fallback
     * has no paging.
     */
    private suspend fun getLocalCashCreditTransactionHistory(): List<Transaction> {
        return withContext(ioScope.coroutineContext) {
            dbHelper.transactionDao.queryForEq("type", 1)
        }
    }

    @Throws(IOException::class)
    suspend fun getGoCoinsTransactionHistory(page: Int, filter: RecordFilter?): List<Transaction> {
        return try {
            val transaction = withContext(ioScope.coroutineContext) {
                // Dates are formatted with Locale.US so the yyyy-MM-dd string uses ASCII digits
                // whatever the device locale is.
                // Without a filter, the records run from the start of the week in the configured
                // zone to today.
                // Each day is read in its calendar's own zone, as My orders reads its week (the
                // week's Monday and today are the market's, a picked day the phone's).
                val startDate = filter?.dateStart ?: MiscUtils.startOfWeekInZone(settings).apply { set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY) }
                // Each date is formatted in its own calendar's zone, so the string is that zone's
                // calendar day and not the phone's.
                val defaultformat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = startDate.timeZone }.format(startDate.time)
                val endDate = filter?.dateEnd ?: MiscUtils.startOfWeekInZone(settings)
                val defaultformatEnd = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = endDate.timeZone }.format(endDate.time)
                api.getGoCoinsTransactionHistory(
                    TRANSACTION_PER_PAGE,
                    page,
                    getIncludedTypes(filter?.includedTypes),
                    defaultformat,
                    defaultformatEnd
                ).transactions.map { it.copy(type = 0) }
            }
            // Caching and fallback follow the same rules as getCashCreditTransactionHistory, with
            // type 0 marking GoCoins rows.
            if (cachedGoCoinsTransactionHistory == null) {
                cachedGoCoinsTransactionHistory = mutableListOf()
            }
            if (page <= 1) {
                cachedGoCoinsTransactionHistory?.clear()
            }
            cachedGoCoinsTransactionHistory?.addAll(transaction)
            storeLocalGoCoinsTransactionHistory(transaction)
            transaction
        } catch (e: IOException) {
            cachedGoCoinsTransactionHistory?.let {
                val startIndex = (page - 1) * TRANSACTION_PER_PAGE
                if (it.size >= startIndex)
                    return it.subList(
                        ((page - 1) * TRANSACTION_PER_PAGE),
                        min(it.size, page * TRANSACTION_PER_PAGE)
                    )
                else
                    return mutableListOf()
            } ?: getLocalGoCoinsTransactionHistory()
        }
    }

    /**
     * Turns filter codes into the comma-joined query keys of one IncludedTypes group per code.
     * Code 5 gives all OrderTransaction keys, 6 gives all WalletRequest keys, and 7 gives all
     * CpfContribution keys. Other codes are dropped, so [5, 9, 7] gives the OrderTransaction keys
     * followed by the CpfContribution keys, and a null or empty list gives an empty string.
     */
    fun getIncludedTypes(includedTypes: List<Int>?) : String {
        return includedTypes?.mapNotNull {
            when(it){
                5 ->
                    IncludedTypes.OrderTransaction.entries.joinToString(",") { it.key }
                6 ->
                    IncludedTypes.WalletRequest.entries.joinToString(",") { it.key }
                7 ->
                    IncludedTypes.CpfContribution.entries.joinToString(",") { it.key }
                else -> null
            }
        }?.joinToString(",") ?: ""
    }

    /**
     * Returns the API's list as it comes back; errors reach the caller.
     */
    suspend fun getLastTwoPartnerWalletTransactions(): List<RecentWalletRequest> {
        return withContext(ioScope.coroutineContext) {
            api.getRecentPartnerWalletRequests()
        }
    }

    suspend fun getLastTwoTransactions(): List<RecentWalletRequest> {
        return withContext(ioScope.coroutineContext) {
            api.getRecentRequests()
        }
    }

    /**
     * Any exception is wrapped in ResponseData along with a null package instead of being thrown,
     * so callers check the result rather than catching.
     */
    suspend fun getMomoPackage(code: String): ResponseData {
        return try {
            val momoPackage : TopUpMomoPackage = withContext(ioScope.coroutineContext) {
                api.getMomoPackage(code)
            }
            ResponseData(momoPackage)
        } catch (e:Exception){
            ResponseData(null, e)
        }
    }

    /**
     * Partner-wallet history is served by the partner wallet's own records call
     * (d2/user/wallet/transactions), through the top-level function that this member's name shadows.
     */
    open suspend fun getPartnerWalletTransactionHistory(
        page: Int,
        filter: RecordFilter?,
    ): List<Transaction> {
        // The name here resolves to the aliased top-level import and not to this member, so the
        // call does not recurse.
        return withContext(ioScope.coroutineContext) {
            partnerWalletTransactionHistory(page, filter)
        }
    }

    suspend fun getPayNowQRCode(code: String): QRCode {
        return withContext(ioScope.coroutineContext) {
            api.getPayNowQRCode(code)
        }
    }

    /**
     * The try sits inside withContext, so the fallback also runs on ioScope's context.
     */
    suspend fun getPendingTransactions(page: Int): List<PendingDeliveryOrder> {
        return withContext(ioScope.coroutineContext) {
            try {
                val pendingOrders = api.getPendingTransactionHistory(TRANSACTION_PER_PAGE, page)
                if (cachedPendingTransactionHistory == null) {
                    cachedPendingTransactionHistory = mutableListOf()
                }
                // Unlike the other histories, page 1 does not clear the cache here, and the
                // IOException fallback returns the whole cached list rather than the requested
                // page's slice.
                cachedPendingTransactionHistory?.addAll(pendingOrders)
                storeLocalPendingTransactionHistory(pendingOrders)
                pendingOrders
            } catch (e: IOException) {
                cachedPendingTransactionHistory
                    ?: getLocalPendingTransactionHistory()
            }
        }
    }

    /**
     * Pending orders are stored in their own table, and this query reads rows whose type column is
     * 2.
     */
    private suspend fun getLocalPendingTransactionHistory(): List<PendingDeliveryOrder> {
        return withContext(ioScope.coroutineContext) {
            dbHelper.pendingDeliveryOrderDao.queryForEq("type", 2)
        }
    }

    /**
     * After the first call, the same cachedTopUp list is returned without reading server config
     * again.
     */
    suspend fun getTopUpMethods(): List<TopUp> {
        cachedTopUp?.let {
            return it
        }
        val serverConfig = serverConfigConnector2.get()
        // Each wallet's topup entries are collected into one list. A wallet with no topup list
        // adds nothing.
        val topups = serverConfig.wallets.flatMap {
            it.topup?.mapNotNull { method ->
                try {
                    TopUp(
                        when (method.method) {
                            "credit_card" -> TopUpMethod.CREDIT_CARD
                            "momo_wallet" -> TopUpMethod.MOMO
                            "paynow" -> TopUpMethod.PAY_NOW
                            "alipay" -> TopUpMethod.ALIPAY
                            "atm" -> TopUpMethod.ATM
                            "office" -> TopUpMethod.OFFICE
                            "tms" -> TopUpMethod.TMS
                            "axs" -> TopUpMethod.AXS
                            "cash_credit" -> TopUpMethod.CASH_CREDITS
                            "seven_eleven" -> TopUpMethod.SEVEN_ELEVEN
                            "circlek" -> TopUpMethod.CIRCLE_K
                            "other" -> TopUpMethod.OTHER
                            else -> throw IllegalArgumentException("Unexpected method ${method.method}")
                        },
                        false
                    )
                } catch (e: IllegalArgumentException) {
                    // A method string with no matching TopUpMethod is logged and left out, so one
                    // unknown method does not fail the whole list.
                    Logger2.instance?.info("TopUpLocalDataSourceImp", e.toString())
                    null
                }

            } ?: emptyList()
        }.toMutableList()
        cachedTopUp = topups
        return topups
    }

    @Throws(IOException::class)
    suspend fun getTopUpPackages(topUpMethod: TopUpMethod): List<TopUpPackage> {
        // The method must be one of those from server config, or the non-null assertion throws.
        val topUp = getTopUpMethods().find { it.topUpMethod == topUpMethod }!!
        // Packages already fetched for this method are returned without an API call.
        topUp.packages?.let {
            return it
        }
        val packages = withContext(ioScope.coroutineContext) {
            api.getTopUpMethods(topUp.topUpMethod.id)
        }
        // This writes the packages onto the cached entry, so the next call for this method returns
        // early at the packages check.
        cachedTopUp?.find { it.topUpMethod == topUpMethod }?.let {
            it.packages = packages
        }
        return packages
    }

    suspend fun startAlipayPayment(topUpPackageId: String): StartAlipayPaymentResponse {
        return withContext(ioScope.coroutineContext) {
            api.startAlipayPayment(TopUpPackageIdBody(topUpPackageId))
        }
    }

    @Throws(IOException::class)
    suspend fun submitCircleKTopUpCode(code: String): TopUpStatus {
        return withContext(ioScope.coroutineContext) {
            api.submitCircleKPincode(PincodeBody(code))
        }
    }

    suspend fun submitOtherTopUpCode(code: String): TopUpStatus {
        return withContext(ioScope.coroutineContext) {
            api.submitOtherPincode(PincodeBody(code))
        }
    }

    suspend fun submitSevenElevenTopUpCode(code: String): TopUpStatus {
        return withContext(ioScope.coroutineContext) {
            api.submitSevenElevenPincode(PincodeBody(code))
        }
    }

    suspend fun uploadBankTransferReceipt(photo: String, topUpPackage: TopUpPackage): TopUpStatus {
        // The temporary file name comes from the photo path's hash code, so uploading the same
        // path again overwrites the same cache file.
        val cacheFile = File(context.cacheDir, "temp-${photo.hashCode()}.jpg")
        val cachedImageFilePathFromImageCompressor = File(photo)
        // Compression runs on the caller's context, before the switch to ioScope.
        val compressError = ImageUtils2.compressToFile(
            cacheFile, cachedImageFilePathFromImageCompressor, 28
        )
        // compressToFile returns its error instead of throwing it, and it is rethrown here so that
        // nothing is uploaded after a failed compression.
        compressError?.let {
            throw it
        }
        val requestFile: RequestBody =
            cacheFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", cacheFile.name, requestFile)

        return withContext(ioScope.coroutineContext) {
            // The package id is a string and must parse as an Int, or toInt throws before the
            // request is sent.
            api.submitBankTransferReceipt(body, topUpPackage.id.toInt())

        }
    }

    companion object {
        /**
         * This is the page size sent to the API and also the slice width used by the offline
         * fallbacks.
         */
        const val TRANSACTION_PER_PAGE = 20

        /** The query key of an included type (getIncludedTypes joins these with commas). */
        @JvmStatic
        fun mapOrderTransaction(type: IncludedTypes.OrderTransaction): String = type.key

        @JvmStatic
        fun mapWalletRequest(type: IncludedTypes.WalletRequest): String = type.key

        @JvmStatic
        fun mapCpfContribution(type: IncludedTypes.CpfContribution): String = type.key
    }

    /**
     * Like the cash-credit read, this returns every stored GoCoins row rather than one page.
     */
    private suspend fun getLocalGoCoinsTransactionHistory(): List<Transaction> {
        return withContext(ioScope.coroutineContext) {
            dbHelper.transactionDao.queryForEq("type", 0)
        }
    }

    /**
     * createOrUpdate lets a refetched page update the rows stored before instead of adding
     * duplicate rows.
     */
    private fun storeLocalCashCreditTransactionHistory(transactions: List<Transaction>) {
        ioScope.launch {
            transactions.forEach { dbHelper.transactionDao.createOrUpdate(it) }
        }
    }

    /**
     * This writes to the same DAO as the cash-credit store; only the type set during mapping
     * separates the two histories.
     */
    private fun storeLocalGoCoinsTransactionHistory(transactions: List<Transaction>) {
        ioScope.launch {
            transactions.forEach { dbHelper.transactionDao.createOrUpdate(it) }
        }
    }

    /**
     * This fires and forgets in the same way as the transaction stores, writing to the
     * pending-order DAO.
     */
    private fun storeLocalPendingTransactionHistory(pendingTransactionOrder: List<PendingDeliveryOrder>) {
        ioScope.launch {
            pendingTransactionOrder.forEach { dbHelper.pendingDeliveryOrderDao.createOrUpdate(it) }
        }
    }

    /**
     * The top-up methods (getTopUpMethods), with the in-app (native) ones only when
     * [nativeEnabled]; without it only the methods done outside the app stay.
     */
    suspend fun getTopUpMethodsContainNative(nativeEnabled: Boolean): List<TopUp> =
        getTopUpMethods().filter { nativeEnabled || !it.topUpMethod.inApp }
}
