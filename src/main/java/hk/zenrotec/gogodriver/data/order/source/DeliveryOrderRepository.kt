/*
 * Wraps the delivery platform web service for courier orders, running each call on the context of
 * `ioScope`. It tracks the currently selected order in `selectedOrder`, which status-changing
 * calls overwrite with the order the server returns. Pick-order filters and the courier blacklist
 * are kept in app preferences, and validated drop-off codes are kept in a local table keyed by
 * order id. An order must be selected before the `selected…` methods run. `validateDropOffCode`
 * stores the code that the complete methods later read and send, and a successful completion
 * deletes it.
 */
package hk.zenrotec.gogodriver.data.order.source

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.edit
import com.j256.ormlite.misc.TransactionManager
import app.delivery.PickOrderFilters
import app.delivery.SizeCategory
import app.delivery.SortOption
import app.delivery.WeightCategory
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.bitmapToFileAsync
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.data.net.DeliveryOrderDropOffCodeBody
import hk.zenrotec.gogodriver.data.net.Earnings
import hk.zenrotec.gogodriver.data.net.ZenroTecDeliveryPlatformInterface
import hk.zenrotec.gogodriver.data.net.OrderActionBody
import hk.zenrotec.gogodriver.data.net.models.PaginatedDeliveryOrder
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.data.order.delivery.OrderDropOffCodeData
import hk.zenrotec.gogodriver.data.photoToMultipart
import id.zelory.compressor.Compressor
import java.io.File
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.log2.Logger2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.order.history.RecordFilter
import app.core3.PlaceholderMarker
import app.util4.UploadProgress
import app.util4.getAppPreferences

class DeliveryOrderRepository(
    private val context: Context,
    internal val webservice: ZenroTecDeliveryPlatformInterface,
    val ioScope: CoroutineScope,
    private val imageCompressor: Compressor,
    private val testPatch: PlaceholderMarker,
    private val dbHelper: DbHelper
) {

    companion object {
        const val TAG = "DeliveryOrderRepository"
        const val DRIVER_BE_BLACKLIST = "driverBeBlacklist"
        const val QUERY_ORDER_DROP_OFF = "order_id"
    }

    /**
     * The order that the `selected…` methods and `validateDropOffCode` act on. It stays null until
     * `selectOrder`, or a status call that returns an order, sets it; while null, the `selected…`
     * methods throw `IllegalStateException`.
     */
    val selectedOrder = MutableStateFlow<DeliveryOrder?>(null)

    /**
     * With replay 1, a collector that subscribes late still receives the last emitted value.
     * DROP_OLDEST means `emit` drops the older value instead of suspending when the buffer is
     * full.
     */
    val checkForNotificationRefresh = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Sends the "accept" action and replaces the selection with the server's copy of the order. A
     * failing call throws before the selection changes.
     */
    private suspend fun confirmDeliveryOrder(id: String): DeliveryOrder {
        val result = withContext(ioScope.coroutineContext) {
            webservice.changeOrderStatus(id, OrderActionBody("accept"))
        }
        selectedOrder.value = result
        return result
    }

    /**
     * Same pattern as `confirmDeliveryOrder`, but sends the "courier_pick_up" action together with
     * the pick-up code.
     */
    private suspend fun deliveryOrderArrivedAtPickUp(id: String, code: String): DeliveryOrder {
        val result = withContext(ioScope.coroutineContext) {
            webservice.changeOrderStatus(id, OrderActionBody("courier_pick_up", code))
        }
        selectedOrder.value = result
        return result
    }

    data class GetDeliveryOrderParameters(
        val page: Int,
        val limit: Int,
        val sort: String?,
        val pickUpFilter: String?,
        val dropOffFilter: String?,
        val size: Int?,
        val weight: Int?,
        val deliveryType: String?
    )

    /**
     * The status is always "pending" here; null filter fields are passed through unchanged.
     */
    suspend fun getDeliveryOrders(params: GetDeliveryOrderParameters): PaginatedDeliveryOrder = withContext(ioScope.coroutineContext) {
        webservice.getDeliveryOrders(
            "pending",
            params.page,
            params.limit,
            params.sort,
            params.pickUpFilter,
            params.dropOffFilter,
            params.size,
            params.weight,
            params.deliveryType
        )
    }

    suspend fun getDeliveryOrderV3(uuid: String): DeliveryOrder = withContext(ioScope.coroutineContext) {
        webservice.getDeliveryOrderV3(uuid)
    }

    suspend fun getContractJob(id: String): ContractOrder = withContext(ioScope.coroutineContext) {
        webservice.getContractJob(id)
    }

    suspend fun getContractJobs(): List<ContractOrder> = withContext(ioScope.coroutineContext) {
        webservice.getContractJobs().contractOrder
    }

    /**
     * Requests cancelled orders, always sorted by "status_desc".
     */
    suspend fun getCancelledOrders(page: Int, limit: Int): PaginatedDeliveryOrder = withContext(ioScope.coroutineContext) {
        webservice.getDeliveryOrders("cancelled", page, limit, "status_desc")
    }

    /**
     * Delegates to `fetchCompletedOrdersEarnings`, passing this repository together with the
     * paging and filter arguments.
     */
    suspend fun getCompletedOrders(driverId: Int, filter: RecordFilter?, page: Int, limit: Int): Earnings = withContext(ioScope.coroutineContext) {
        fetchCompletedOrdersEarnings(this@DeliveryOrderRepository, driverId, filter, page, limit)
    }

    suspend fun getInProgressOrders(driverId: Int): PaginatedDeliveryOrder = withContext(ioScope.coroutineContext) {
        webservice.getRunSheets(driverId)
    }

    suspend fun setRefreshMyOrderFragment() {
        checkForNotificationRefresh.emit(true)
    }

    /**
     * Returns an empty set when nothing has been stored yet.
     */
    fun getCouriersBlacklist(): Set<String>? = getAppPreferences(context).getStringSet(DRIVER_BE_BLACKLIST, emptySet())

    /**
     * Replaces the stored blacklist only when the response carries a non-null list; a null list
     * keeps the old one. Failures are logged rather than rethrown.
     */
    suspend fun updateCouriersBlacklist() {
        try {
            withContext(ioScope.coroutineContext) {
                webservice.getCouriersBlacklist()
            }.blacklistUsers?.let {
                getAppPreferences(context).edit {
                    putStringSet(DRIVER_BE_BLACKLIST, it.toSet())
                }
            }
        } catch (e: Exception) {
            val message = e.toString()
            val logger = Logger2.instance
            // Without an initialised logger the error is dropped silently, unless strict mode is
            // on, in which case the call throws instead.
            if (logger == null) {
                // the log module refuses to be used before init(*) when configured to be strict
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                logger.info(TAG, message)
            }
        }
    }

    suspend fun selectOrder(order: DeliveryOrder) {
        selectedOrder.value = order
    }

    /**
     * `runCatching` turns any failure of the request into false, so callers only see success or
     * failure.
     */
    suspend fun saveRoutePreference(
        id: String,
        pickupFilters: String?,
        dropOffFilters: String?,
        sort: String?
    ): Boolean = withContext(ioScope.coroutineContext) {
        runCatching {
            webservice.saveRoutePreference(id, pickupFilters, dropOffFilters, sort)
        }.isSuccess
    }

    /**
     * Throws `IllegalStateException` if no order is selected; otherwise it forwards the selected
     * order's uuid.
     */
    suspend fun selectedDeliveryOrderArrivedAtPickUp(code: String): DeliveryOrder = deliveryOrderArrivedAtPickUp(
        selectedOrder.value?.uuid ?: error("selectedDeliveryOrderArrivedAtPickUp: No order has been selected"),
        code
    )

    /**
     * An empty `signature` path sends no signature part. The photo is compressed on the IO context
     * before upload. The drop-off code is read from the local table, and it is deleted only when
     * the server returns an order.
     */
    suspend fun completeOrder(id: String, signature: String, photo: String): DeliveryOrder? {
        val mediaType = "multipart/form-data".toMediaType()
        val actionRequestBody = "complete".toRequestBody(mediaType)
        val signaturePart = if (signature.isNotEmpty()) {
            val file = File(signature)
            photoToMultipart(file, file.extension, "epod_signature")
        } else {
            null
        }
        val photoFile = withContext(ioScope.coroutineContext) {
            imageCompressor.compress(context, File(photo))
        }
        val pod = photoToMultipart(photoFile, photoFile.extension, "epod_photo")
        val dropOff = getOrderDropOffCode(id).toString().toRequestBody(mediaType)
        return withContext(ioScope.coroutineContext) {
            webservice.completeOrder(id, actionRequestBody, signaturePart, pod, dropOff)
        }.also {
            if (it != null) {
                deleteOrderDropOffCode(id)
            }
        }
    }

    /**
     * Mirrors `completeOrder`, but sends the "upload_images" action and passes `progressListener`
     * to both image parts.
     */
    suspend fun completeOrderFlagged(
        id: String,
        signature: String,
        photo: String,
        progressListener: UploadProgress
    ): DeliveryOrder? {
        val mediaType = "multipart/form-data".toMediaType()
        val actionRequestBody = "upload_images".toRequestBody(mediaType)
        val signaturePart = if (signature.isNotEmpty()) {
            val file = File(signature)
            photoToMultipart(file, file.extension, "epod_signature", progressListener)
        } else {
            null
        }
        val photoFile = withContext(ioScope.coroutineContext) {
            imageCompressor.compress(context, File(photo))
        }
        val pod = photoToMultipart(photoFile, photoFile.extension, "epod_photo", progressListener)
        val dropOff = getOrderDropOffCode(id).toString().toRequestBody(mediaType)
        return withContext(ioScope.coroutineContext) {
            webservice.completeOrder(id, actionRequestBody, signaturePart, pod, dropOff)
        }.also {
            if (it != null) {
                deleteOrderDropOffCode(id)
            }
        }
    }

    /**
     * Sends "complete" with the stored drop-off code but no images. Unlike the other complete
     * calls, it leaves the stored code in place.
     */
    suspend fun confirmOrderFlagged(id: String): DeliveryOrder? {
        val mediaType = "multipart/form-data".toMediaType()
        val actionRequestBody = "complete".toRequestBody(mediaType)
        val dropOff = getOrderDropOffCode(id).toString().toRequestBody(mediaType)
        return withContext(ioScope.coroutineContext) {
            webservice.completeOrder(id, actionRequestBody, null, null, dropOff)
        }
    }

    suspend fun confirmSelectedDeliveryOrder(): DeliveryOrder =
        confirmDeliveryOrder(
            selectedOrder.value?.uuid
                ?: error("confirmSelectedDeliveryOrder: No order has been selected")
        )

    /**
     * Writes the bitmap to a file and uploads it as the "files" part with media type
     * "image/<extension>". The returned order then becomes the selection.
     */
    private suspend fun submitSignature(id: String, signature: Bitmap): DeliveryOrder {
        val file = bitmapToFileAsync(signature, context)
        return withContext(ioScope.coroutineContext) {
            val part = photoToMultipart(file, "image/${file.extension}", "files")
            webservice.submitSignature(id, part!!)
        }.also {
            selectedOrder.value = it
        }
    }

    @Suppress("MagicNumber")
    suspend fun selectedDeliveryOrderSubmitSignature(signature: Bitmap): DeliveryOrder {
        val order = selectedOrder.value
            ?: error("selectedDeliveryOrderSubmitSignature: No order has been selected")

        val width = signature.width
        val height = signature.height

        // Example: a 300×100 signature has ratio 3, so the canvas is 300×150 and `verticalOffset`
        // = 75 − 50 = 25. A 100×100 signature has ratio 1, so the canvas is 200×100 and
        // `horizontalOffset` = 100 − 50 = 50.
        val ratio = width.toFloat() / height
        val w: Int
        val h: Int
        var horizontalOffset = 0
        var verticalOffset = 0
        // A signature that is already wider than 2:1 keeps its width, and the canvas grows in
        // height to reach 2:1.
        if (ratio >= 2f) {
            // keep ratio 2:1
            h = width / 2
            w = width
            verticalOffset = h / 2 - height / 2
        } else {
            w = height * 2
            h = height
            horizontalOffset = w / 2 - width / 2
        }

        val resultSignatureBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            val pixels = IntArray(width * height)
            signature.getPixels(pixels, 0, width, 0, 0, width, height)
            // The stride equals the source width, so rows are copied unchanged at the offset.
            // Pixels outside the copied block are left as `createBitmap` produced them.
            setPixels(pixels, 0, width, horizontalOffset, verticalOffset, width, height)
        }

        return submitSignature(order.uuid, resultSignatureBitmap)
    }

    /**
     * Encodes the filters for `getDeliveryPickOrderFilters` to decode. "ALL" (in any case) is
     * stored as null, and the regions are stored as sets of their keys.
     */
    private fun saveRoutePreferenceToLocal(filters: PickOrderFilters) {
        getAppPreferences(context).edit {
            putString(
                "pickup_filter",
                if ("ALL".equals(filters.pickupInternal, ignoreCase = true)) null
                else filters.pickupInternal
            )
            putString(
                "dropoff_filter",
                if ("ALL".equals(filters.dropOffInternal, ignoreCase = true)) null
                else filters.dropOffInternal
            )

            putStringSet(
                "pickup_filters",
                filters.pickupRegions.map { it.key.toString() }.toSet()
            )
            putStringSet(
                "dropoff_filters",
                filters.dropOffRegions.map { it.key.toString() }.toSet()
            )

            putString(
                "sort_filter",
                filters.sort.key
            )

            // Size is stored as the sum of height, length and width. The reader matches a category
            // by the same sum, so two categories with equal sums could not be told apart.
            putString(
                "DELIVERY_ORDER_PICK_ORDER_FILTER_SIZE",
                (filters.size.height + filters.size.length + filters.size.width).toString()
            )
            putString(
                "DELIVERY_ORDER_PICK_ORDER_FILTER_WEIGHT",
                filters.weight.kg.toString()
            )
            // Only the instant flag is kept: "instant" when it is set, null otherwise.
            putString(
                "DELIVERY_ORDER_PICK_ORDER_FILTER_DELIVERY_TYPE",
                if (filters.showInstantOrder) "instant" else null
            )
        }
    }

    /**
     * Does nothing when no current driver is set. The Boolean result of `saveRoutePreference` is
     * ignored, so a server failure goes unnoticed here.
     */
    private suspend fun saveRoutePreferenceToServer(filters: PickOrderFilters) {
        CurrentDriver.driver?.let {
            saveRoutePreference(
                it.id.toString(),
                filters.pickupRegionKeys(),
                filters.dropOffRegionKeys(),
                filters.sort.key
            )
        }
    }

    /**
     * Saves to preferences first, so the local copy is kept even if the server save fails.
     */
    suspend fun saveDeliveryPickOrderFilters(filters: PickOrderFilters) {
        saveRoutePreferenceToLocal(filters)
        saveRoutePreferenceToServer(filters)
    }

    /**
     * Rebuilds the filters from the keys written by `saveRoutePreferenceToLocal`. Empty pickup and
     * drop-off strings are read as null.
     */
    fun getDeliveryPickOrderFilters(): PickOrderFilters {
        val preferences = getAppPreferences(context)
        val pickupInternal =
            preferences.getString("pickup_filter", null).takeIf { !it.isNullOrEmpty() }
        val dropOffInternal =
            preferences.getString("dropoff_filter", null).takeIf { !it.isNullOrEmpty() }
        val pickupRegions =
            preferences.getStringSet("pickup_filters", emptySet())
        val dropOffRegions =
            preferences.getStringSet("dropoff_filters", emptySet())
        // Defaults to "drop_off_asc" when no sort has been stored.
        val sort =
            preferences.getString("sort_filter", "drop_off_asc")
        // A missing value becomes −1, which matches no category and falls back to the default. A
        // stored value that is not numeric makes `toInt` throw.
        val size =
            preferences.getString("DELIVERY_ORDER_PICK_ORDER_FILTER_SIZE", null)?.toInt() ?: -1
        val weight =
            preferences.getString("DELIVERY_ORDER_PICK_ORDER_FILTER_WEIGHT", null)?.toInt() ?: -1
        val deliveryType =
            preferences.getString("DELIVERY_ORDER_PICK_ORDER_FILTER_DELIVERY_TYPE", null)
        // `first` throws `NoSuchElementException` if the stored sort key matches no `SortOption`.
        // Size and weight fall back to their smallest categories when no match is found.
        return PickOrderFilters(
            pickupInternal,
            dropOffInternal,
            DeliveryRegions.find(pickupRegions),
            DeliveryRegions.find(dropOffRegions),
            SortOption.values().first { it.key == sort },
            deliveryType == "instant",
            SizeCategory.values().find { it.height + it.length + it.width == size } ?: SizeCategory.LessThan60CM,
            WeightCategory.values().find { it.kg == weight } ?: WeightCategory.LessThan20KG
        )
    }

    /**
     * Returns the code from the first row whose order id matches, or null when there is no row.
     */
    fun getOrderDropOffCode(orderId: String): String? {
        val orderDropOffCodeDao = dbHelper.orderDropOffCodeDao
        val qb = orderDropOffCodeDao.queryBuilder()
        qb.apply {
            where().eq(QUERY_ORDER_DROP_OFF, orderId)
        }
        return qb.queryForFirst()?.dropOffCode
    }

    /**
     * Returns false without a network call when nothing is selected. On a positive verdict, the
     * code is upserted for that order inside a transaction. The server's verdict is returned
     * either way.
     */
    suspend fun validateDropOffCode(code: String): Boolean {
        val order = selectedOrder.value ?: return false
        val result = withContext(ioScope.coroutineContext) {
            webservice.validateDropOffCode(order.uuid, DeliveryOrderDropOffCodeBody(dropOffCode = code))
        }
        result.takeIf { it.validationResult }?.let {
            TransactionManager.callInTransaction(dbHelper.connectionSource, Callable {
                dbHelper.orderDropOffCodeDao.createOrUpdate(
                    OrderDropOffCodeData(orderId = order.uuid, dropOffCode = code)
                )
            })
        }
        return result.validationResult
    }

    /**
     * Removes every row for the given order id; if no row matches, it has no effect.
     */
    fun deleteOrderDropOffCode(orderId: String) {
        val orderDropOffCodeDao = dbHelper.orderDropOffCodeDao
        val db = orderDropOffCodeDao.deleteBuilder()
        db.apply {
            where().eq(QUERY_ORDER_DROP_OFF, orderId)
        }
        db.delete()
    }
}
