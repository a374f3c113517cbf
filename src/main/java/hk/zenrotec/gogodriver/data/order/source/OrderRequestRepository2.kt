/*
 * Keeps the driver's selected order and carries each order action to the server. Most
 * state-changing calls send a status or payment body for an order uuid, publish the returned order
 * on selectedOrderFlowSource and pass it to saveToDatabase, which writes the order and its child
 * rows in one ORMLite transaction launched on ioScope. The no-argument overloads read the uuid
 * from the selected order, throw IllegalStateException when nothing is selected, and run the uuid
 * overload inside ioScope's context. A ConflictException from these calls becomes a normal result
 * through handleConflictError, which publishes and stores the server's copy of the order. Pusher
 * updates collected from init feed the same flow.
 */
package hk.zenrotec.gogodriver.data.order.source

import app.order.history.RecordFilter
import app.log2.Logger2
import app.settings.AppConfig
import util.BEGINNING_OF_TIME
import app.util4.UploadProgress
import app.util4.MiscUtils.startOfWeekInZone
import analytics.crash.CrashReporter
import driver.pusher.PusherConnector
import driver.pusher.PusherConnector2
import hk.zenrotec.gogodriver.data.DbHelper
import hk.zenrotec.gogodriver.data.LinkedIdentityHashMap
import hk.zenrotec.gogodriver.data.VehicleToll
import hk.zenrotec.gogodriver.data.bitmapToFileAsync
import hk.zenrotec.gogodriver.data.photoEpodToMultipart
import hk.zenrotec.gogodriver.data.photoToMultipart
import hk.zenrotec.gogodriver.data.keyValueToMultipart
import hk.zenrotec.gogodriver.data.net.AvailableOrdersResponse
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.ChannelsSubscriptionBody
import hk.zenrotec.gogodriver.data.net.SubmitPriceAmendmentBody
import hk.zenrotec.gogodriver.data.net.error.ConflictException
import hk.zenrotec.gogodriver.data.net.models.PriceAmendment
import hk.zenrotec.gogodriver.data.order.BaseOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrderWithReminder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import com.j256.ormlite.misc.TransactionManager
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import hk.zenrotec.gogodriver.data.net.OrderPaymentStatusMethodBody
import hk.zenrotec.gogodriver.data.net.OrderReleaseBody
import hk.zenrotec.gogodriver.data.net.OrderStatusChangeBody
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.PaymentStatus

/**
 * ioScope is the context for every withContext block here and also the scope of every
 * saveToDatabase write and init collector, so those writes and collectors run only while it is
 * active.
 */
open class OrderRequestRepository2(
  val api: ZenroTecInterface2,
  val orderAmendmentPreviewComposer: OrderAmendmentPreviewComposer,
  internal val dbHelper: DbHelper,
  val pusher: PusherConnector,
  val settings: AppConfig,
  val crashReporter: CrashReporter,
  val ioScope: CoroutineScope
) {
  /**
   * Set only by getTollsInfo; reading it before that call has finished throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var vehicleTolls: Map<String, VehicleToll>

  /**
   * The single holder of the selected order. As a StateFlow it drops a value equal to the current
   * one, which is why setSelectedOrder emits null first.
   */
  internal val selectedOrderFlowSource = MutableStateFlow<BaseOrder?>(null)

  /**
   * A snapshot read of the flow's current value, taken without suspending.
   */
  open val selectedOrder: BaseOrder?
    get() = selectedOrderFlowSource.value

  /** An order the driver has just rated (SubmitDriverExperience); the completed rows holding it stop offering a rating. */
  val orderRatedFlow = MutableSharedFlow<CompleteOrder>(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

  /**
   * Both collectors start when the repository is constructed and last as long as ioScope. Each
   * casts pusher to PusherConnector2, so any other PusherConnector makes the launched coroutine
   * fail with ClassCastException.
   */
  init {
    ioScope.launch {
      (pusher as PusherConnector2).orderMatchingFailedUpdates.collect {
      }
    }
    // An FPS payment settled for the selected order marks it settled (PaymentSettledCollector).
    ioScope.launch {
      (pusher as PusherConnector2).paymentSettledUpdates.collect(PaymentSettledCollector(this@OrderRequestRepository2))
    }
  }

  /**
   * Returns before the rows are written, because saveToDatabase only launches the write on
   * ioScope.
   */
  open fun storeOrders(orders: List<CompleteOrder>) {
    saveToDatabase(orders)
  }

  /**
   * A reason of "other" is sent as no reason, so the free text goes only in otherReason.
   * Any failure, including one from emit or save, goes to handleConflictError.
   */
  suspend fun cancelOrder(uuid: String, reason: String?, otherReason: String?): CompleteOrder = try {
    // The cancel goes through the release endpoint; only the lowercased status "cancelled" in the
    // body marks it as a cancel.
    api.releaseOrder(
      uuid, OrderReleaseBody(
        status = "CANCELLED".lowercase(),
        reasonType = reason?.let { if (it == "other") null else reason },
        otherReason = otherReason
      )
    ).also {
      // The order is published before the save is launched, so collectors may see it before it
      // reaches the database.
      selectedOrderFlowSource.emit(it)
      saveToDatabase(listOf(it))
    }
  } catch (e: Exception) {
    handleConflictError(e)
  }


  /**
   * Unlike the other status changes, a successful claim is published but not saved. On a conflict,
   * the CompleteOrder from handleConflictError is saved and returned in its place.
   */
  suspend fun claimOrder(uuid: String): DetailedOrder = try {
    api.claimOrder(
      uuid, OrderStatusChangeBody(status = "PICKED".lowercase())
    ).also {
      selectedOrderFlowSource.emit(it)
    }
  } catch (e: Exception) {
    handleConflictError(e)
  }

  suspend fun completeOrder(uuid: String): CompleteOrder = try {
    api.completeOrder(
      uuid, OrderStatusChangeBody(status = "COMPLETED".lowercase())
    ).also {
      selectedOrderFlowSource.emit(it)
      saveToDatabase(listOf(it))
    }
  } catch (e: Exception) {
    handleConflictError(e)
  }

  /**
   * Sends SETTLED with CASH as the payment method.
   */
  suspend fun completePaymentByCash(uuid: String): CompleteOrder = try {
    api.completePaymentByCash(
      uuid, OrderPaymentStatusMethodBody(
        paymentStatus = PaymentStatus.SETTLED,
        paymentMethod = ClientPaymentMethod.CASH,
      )
    ).also {
      selectedOrderFlowSource.emit(it)
      saveToDatabase(listOf(it))
    }
  } catch (e: Exception) {
    handleConflictError(e)
  }

  /**
   * Sends DISPUTED, not SETTLED, and CASH is still the method in the body.
   */
  suspend fun completePaymentByFPSManually(uuid: String): CompleteOrder = try {
    api.completePaymentByFPSManually(
      uuid, OrderPaymentStatusMethodBody(
        paymentStatus = PaymentStatus.DISPUTED,
        paymentMethod = ClientPaymentMethod.CASH,
      )
    ).also {
      selectedOrderFlowSource.emit(it)
      saveToDatabase(listOf(it))
    }
  } catch (e: Exception) {
    handleConflictError(e)
  }

  /**
   * The selection is cleared before the request starts, so it stays cleared even when the unclaim
   * fails.
   */
  open suspend fun unclaimOrder(): OrderRequest {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("unclaimOrder: No order has been selected")
    selectedOrderFlowSource.emit(null)
    return withContext(ioScope.coroutineContext) {
      UnclaimOrderCoroutine(this@OrderRequestRepository2, uuid)(this)
    }
  }

  open suspend fun getAvailableOrders(): AvailableOrdersResponse = withContext(ioScope.coroutineContext) {
    api.getAvailableOrders()
  }

  /**
   * Asks for ten records per page and returns that page's data with meta.totalCount. The result is
   * not saved, unlike getOrders.
   */
  open suspend fun getCompletedOrders(inFilter: RecordFilter?, page: Int): Pair<List<CompleteOrder>, Int> =
    withContext(ioScope.coroutineContext) {
      val (start, end, orderType) = recordFilterToGetOrderParams(inFilter, OrderStatus.COMPLETED)
      api.getCompletedOrders(10, page, start, end, orderType).let { Pair(it.data, it.meta.totalCount) }
    }

  /**
   * Saves the fetched order and makes it the selection. Assigning value has the same effect as
   * emit on a StateFlow.
   */
  open suspend fun getOrder(id: Int): CompleteOrder = withContext(ioScope.coroutineContext) {
    val order = api.getOrder(id)
    saveToDatabase(listOf(order))

    selectedOrderFlowSource.value = order

    return@withContext order
  }

  open suspend fun getOrderDetails(uuid: String): DetailedOrder = withContext(ioScope.coroutineContext) {
    api.getOrderDetails(uuid)
  }

  /**
   * Besides returning the tolls, it caches them in vehicleTolls for later readers.
   */
  open suspend fun getTollsInfo(): Map<String, VehicleToll> = withContext(ioScope.coroutineContext) {
    api.getTolls().also { vehicleTolls = it }
  }

  /**
   * The uuid is read from the selection before switching context. A selection changed after that
   * point does not affect which order is cancelled.
   */
  open suspend fun cancelOrder(reason: String?, otherReason: String?): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("cancelOrder: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      cancelOrder(uuid, reason, otherReason)
    }
  }

  @Throws(IOException::class)
  open suspend fun releaseOrder(reason: String?, otherReason: String?): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("releaseOrder: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      releaseOrder(uuid, reason, otherReason)
    }
  }

  /**
   * The only selected-order action here that returns nothing.
   */
  open suspend fun orderArriving() {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("orderArriving: Must have an order selected")
    withContext(ioScope.coroutineContext) {
      orderArriving(uuid)
    }
  }

  open suspend fun orderArrived(): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("orderArrived: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      orderArrived(uuid)
    }
  }

  open suspend fun completeOrder(): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("completeOrder: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      completeOrder(uuid)
    }
  }

  open suspend fun completePaymentByCash(): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("completePaymentByCash: Must have an order selected")
    return withContext(ioScope.coroutineContext) {
      completePaymentByCash(uuid)
    }
  }

  open suspend fun completePaymentByFPSManually(): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("completePaymentByFPSManually: Must have an order selected")
    return withContext(ioScope.coroutineContext) {
      completePaymentByFPSManually(uuid)
    }
  }

  open suspend fun confirmOrder(): CompleteOrderWithReminder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("confirmOrder: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      confirmOrder(uuid)
    }
  }

  /**
   * Works on the order passed in, not on the selection. The composer builds the preview parameters
   * on the caller's context before the switch to ioScope.
   */
  open suspend fun getOrderPriceAmendmentPreview(order: CompleteOrder, amendments: PriceAmendment?): CompleteOrder {
    val previewParams: LinkedIdentityHashMap<String, String>? =
        orderAmendmentPreviewComposer.getOrderPriceAmendmentPreview(order, amendments)
    return withContext(ioScope.coroutineContext) {
      getOrderPriceAmendmentPreview(previewParams, order)
    }
  }

  /**
   * The selection must be a CompleteOrder. A DetailedOrder left selected by claimOrder fails the
   * cast and throws.
   */
  open suspend fun submitOrderPriceAmendmentAndComplete(amendments: PriceAmendment?): CompleteOrder {
    val order = selectedOrderFlowSource.value as? CompleteOrder
        ?: throw IllegalStateException("submitOrderPriceAmendmentAndComplete: Must have a CompleteOrder selected")
    val amendmentBody: SubmitPriceAmendmentBody? = orderAmendmentPreviewComposer.getPriceAmendmentBody(order, amendments)
    return withContext(ioScope.coroutineContext) {
      SubmitOrderPriceAmendmentAndCompleteCoroutine(amendmentBody, this@OrderRequestRepository2, order)(this)
    }
  }

  open suspend fun orderStartDriving(): CompleteOrder {
    val uuid = selectedOrderFlowSource.value?.uuid
        ?: throw IllegalStateException("orderStartDriving: No order has been selected")
    return withContext(ioScope.coroutineContext) {
      val result = orderStartDriving(uuid)
      result
    }
  }

  /**
   * The id comes from the caller, yet the returned order still replaces the selection. No conflict
   * handling is applied, so any failure reaches the caller.
   */
  open suspend fun uploadTransportEpod(
    id: String,
    signature: String,
    photo: String,
    waypointIndex: Int,
    progressListener: UploadProgress
  ): CompleteOrder {
    val photoPart = photoEpodToMultipart(File(photo), key = "epod_photo", progressListener = progressListener)
    // An empty signature path sends no signature part. The photo part is always built.
    val signaturePart = if (signature.isNotEmpty()) {
      photoEpodToMultipart(File(signature).absoluteFile, key = "epod_signature", progressListener = progressListener)
    } else {
      null
    }
    val order = withContext(ioScope.coroutineContext) {
      // The waypoint index travels as a text part beside the files.
      api.uploadTransportEpod(id, signaturePart, photoPart, keyValueToMultipart("waypoint_index", waypointIndex.toString()))
    }

    selectedOrderFlowSource.emit(order)
    saveToDatabase(listOf(order))

    return order
  }

  /**
   * Both the CompleteOrder check and the driverArrivedAtWaypoint check run before the try block,
   * so their IllegalStateExceptions go straight to the caller.
   */
  open suspend fun submitSignature(name: String, signature: Bitmap, context: Context): CompleteOrder {
    val order =
        selectedOrderFlowSource.value as? CompleteOrder ?: throw IllegalStateException("submitSignature: No order has been selected")

    val orderUuid = order.uuid
    val waypoint = order.driverArrivedAtWaypoint ?: throw IllegalStateException("submitSignature: No order has been selected")

    try {
      // Only the bitmap-to-file step is moved to ioScope's context. The upload itself runs in the
      // caller's context.
      val file = withContext(ioScope.coroutineContext) {
        bitmapToFileAsync(signature, context)
      }
      val filePart = photoToMultipart(file, key = "signature_file")

      // The waypoint is the one the driver has arrived at, read from the selected order, and it is
      // sent as text next to the signer's name.
      val updatedOrder = api.uploadWaypointSignature(
          orderUuid,
          filePart,
          keyValueToMultipart("waypoint_index", waypoint.toString()),
          keyValueToMultipart("signer", name)
      )
      selectedOrderFlowSource.emit(updatedOrder)
      saveToDatabase(listOf(updatedOrder))
      return updatedOrder
    } catch (e: Exception) {
      return handleConflictError(e)
    }
  }

  /**
   * The same channel list is sent to the server and used to build the local filter, so the
   * returned orders are screened a second time on the device. A null response body throws
   * NullPointerException from the !! operator.
   */
  open suspend fun getPendingOrders(option: List<String>): List<OrderRequest> = withContext(ioScope.coroutineContext) {
    val filter = OrderFilterStrategy(option)
    api.getPendingOrders(ChannelsSubscriptionBody(option)).body()!!
        .filter { filter.filter(it) }
  }

  open suspend fun getOrders(status: OrderStatus, inFilter: RecordFilter?, page: Int): List<CompleteOrder> = withContext(ioScope.coroutineContext) {
    val (start, end, orderType) = recordFilterToGetOrderParams(inFilter, status)
    // The status is sent lowercased, the page holds ten records, and each fetched page is saved.
    return@withContext api.getOrders(10, page, status.toString().lowercase(), start, end, orderType)
        .also { saveToDatabase(it) }
  }

  open suspend fun getChannels(): List<String> = withContext(ioScope.coroutineContext) {
    return@withContext api.getChannels()
  }

  open suspend fun getHkfpsToken(token: String): String = withContext(ioScope.coroutineContext) {
    // Only the image field of the token response is returned.
    return@withContext api.getHkfpsQrToken(token).image
  }

  open suspend fun sendTellaTecOrderReceived(orderSource: String) {
    // Every failure, including a missing selection, is logged and swallowed. The only error that
    // escapes is the one thrown when Logger2 is not initialized and strictMode is set.
    try {
      val uuid = selectedOrderFlowSource.value?.uuid
          ?: throw IllegalStateException("sendTellaTecOrderReceived: Must have an order selected")
      withContext(ioScope.coroutineContext) {
        SendTellaTecOrderReceivedCoroutine(this@OrderRequestRepository2, uuid, orderSource)(this)
      }
    } catch (e: Exception) {
      val message = e.toString()
      val logger = Logger2.instance
      if (logger == null) {
        if (Logger2.strictMode) {
          throw IllegalStateException("please init Log module with init(*)")
        }
      } else {
        logger.log(TAG, message)
      }
    }
  }

  open suspend fun setSelectedOrder(order: BaseOrder) {
    // Reset first so collectors see the new selection even when it is the same order
    selectedOrderFlowSource.emit(null)
    selectedOrderFlowSource.emit(order)
  }

  /**
   * A read-only view, so collectors cannot push values into the selection.
   */
  open val selectedOrderFlow: StateFlow<BaseOrder?>
    get() = selectedOrderFlowSource.asStateFlow()

  // region private methods

  internal fun recordFilterToGetOrderParams(filter: RecordFilter?, status: OrderStatus): Triple<String?, String?, String?> {
    // A null filter gives three nulls, so no date or type is sent. COMPLETED keeps the caller's
    // filter. Any other status replaces a non-null filter with a fixed default that ends at the
    // start of the current week in the configured zone.
    val weekStartCalendar = startOfWeekInZone(settings)
    val recordFilter = filter?.let {
      when (status) {
        OrderStatus.COMPLETED -> filter
        else -> RecordFilter(3, listOf(1, 2, 3, 4), emptyList(), BEGINNING_OF_TIME, weekStartCalendar)
      }
    }

    // The filter's end date is only used when it is not after weekStartCalendar
    var dateMax: Calendar = weekStartCalendar
    // A null end date, or one after the week start, leaves dateMax at the week start. For example,
    // an end two days after the week start is capped, while an end a day before it is kept.
    if (recordFilter != null && recordFilter.dateEnd?.after(weekStartCalendar) != true) {
      recordFilter.dateEnd?.let { dateMax = it }
    }

    // Each day is read in its calendar's own zone (the week start is the market's, a picked day the phone's).
    val dateMin = recordFilter?.let {
      // Locale.US keeps the digits and separators ASCII whatever the phone's locale.
      SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = it.dateStart.timeZone }.format(it.dateStart.time)
    }
    val dateMax1 = recordFilter?.let {
      SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = dateMax.timeZone }.format(dateMax.time)
    }
    // Only order types 1 (asap) and 2 (booking) are sent
    val orderType = recordFilter?.let {
      it.orderTypes.filter { orderType ->
        orderType == 1 || orderType == 2
      }.joinToString(",") { orderType ->
        when (orderType) {
          1 -> "asap"
          2 -> "booking"
          else -> ""
        }
      }
    }

    return Triple(
        dateMin,
        dateMax1,
        orderType
    )
  }

  /**
   * Pages start at 1: page 1 reads offset 0 and page 3 reads offset 20, ten rows each, newest
   * idText first, because the sort is descending.
   */
  internal suspend fun loadFromDatabase(status: OrderStatus, page: Int): List<CompleteOrder> = withContext(ioScope.coroutineContext) {
    dbHelper.orderHistoryDao.queryBuilder()
        .orderBy("idText", false)
        .offset(ITEM_PER_PAGE_IN_GET_ORDERS.times(page - 1))
        .limit(ITEM_PER_PAGE_IN_GET_ORDERS)
        .where()
        .eq("status", status)
        .query()
  }

  /**
   * Fire-and-forget: the caller returns before any row is written, and all orders in the list
   * share one transaction. The exception is caught inside the transaction body, so the rows
   * written before a failure are still committed and the only trace is the crash report.
   */
  internal fun saveToDatabase(orders: List<CompleteOrder>) {
    ioScope.launch {
      TransactionManager.callInTransaction<Any?>(dbHelper.connectionSource) {
        try {
          orders.forEach { order ->

            // regions Persist pricing stuff
            dbHelper.extraRequirementDao.createOrUpdate(order.extraRequirements)
            dbHelper.priceBreakdownDao.createOrUpdate(order.priceBreakdown)

            // Each item gets its parent breakdown before it is written, so its foreign key points
            // at the breakdown just saved.
            order.priceBreakdown.items.forEach {
              it.breakdown = order.priceBreakdown
              dbHelper.priceBreakdownItemDao.createOrUpdate(it)
            }
            // endregion

            // region Persist waypoints
            run {
              // Old waypoints for this order are deleted before the current ones are written, so
              // waypoints dropped by the server do not stay in the database.
              val deleteBuilder = dbHelper.waypointDao.deleteBuilder()
              deleteBuilder.where().eq("order", order.id)
              deleteBuilder.delete()
            }

            // Each waypoint is linked back to its order before it is written, for the same
            // foreign-key reason as the price items.
            order.waypoints.forEach {
              it.order = order
              dbHelper.waypointDao.createOrUpdate(it)
            }
            // endregion

            dbHelper.clientDetailsDao.createOrUpdate(order.clientDetails)
            dbHelper.historyOrderCountDao.createOrUpdate(order.historyOrderCount)
            // The experience row is written before its reasons, and each reason before its
            // details, so every child refers to a parent that is already stored.
            dbHelper.driverExperienceDao.createOrUpdate(order.driverExperience)

            // region persist driver experience
            order.driverExperience?.reasons?.forEach { reason ->
              reason.driverExperience = order.driverExperience
              dbHelper.driverExperienceReasonDao.createOrUpdate(reason)

              reason.details.forEach {
                it.driverExperienceReason = reason
                dbHelper.driverExperienceReasonDetailDao.createOrUpdate(it)
              }
            }
            // endregion
            dbHelper.reasonDao.createOrUpdate(order.cancelReason)
            // The order row is written last, after every row it refers to.
            dbHelper.orderHistoryDao.createOrUpdate(order)
          }
        } catch (e: Exception) {
          crashReporter.recordException(e)
        }
      }
    }
  }

  /**
   * A ConflictException carries the server's current order, which is published, saved and returned
   * as if the call had succeeded. Any other throwable is rethrown unchanged.
   */
  internal suspend fun handleConflictError(e: Throwable): CompleteOrder {
    when (e) {
      is ConflictException -> {
        selectedOrderFlowSource.emit(e.order)
        saveToDatabase(listOf(e.order))
        return e.order
      }
      else -> {
        throw e
      }
    }
  }

  // endregion

  companion object {
    private const val TAG = "OrderRequest"

    /**
     * Ten matches the literal page size passed to api.getCompletedOrders and api.getOrders.
     */
    private const val RECORDS_IN_PAGE = 10

    /**
     * Held as a Long because the ORMLite offset and limit take Long values.
     */
    private const val ITEM_PER_PAGE_IN_GET_ORDERS = RECORDS_IN_PAGE.toLong()
  }

}
