/*
 * Declares the Retrofit HTTP endpoints for the delivery platform. They cover listing and fetching
 * delivery orders and contract jobs, saving route preferences, changing order status, submitting
 * signatures and completion tasks, and validating drop-off codes. They also read the blacklist,
 * earnings and run sheets. Each method is a suspend function: Retrofit builds the request from the
 * annotations, and the call suspends until the response body is converted to the return type.
 */
package hk.zenrotec.gogodriver.data.net

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import hk.zenrotec.gogodriver.data.net.models.PaginatedContractJob
import hk.zenrotec.gogodriver.data.net.models.PaginatedDeliveryOrder
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ZenroTecDeliveryPlatformInterface {
    /**
     * Retrofit leaves null query arguments out of the URL, so only status is always sent, e.g.
     * getDeliveryOrders(status = s, page = 2) requests d2/orders?status=s&page=2.
     */
    @GET("d2/orders")
    suspend fun getDeliveryOrders(
        @Query("status") status: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("pick_up_filter") pickUpFilter: String? = null,
        @Query("drop_off_filter") dropOffFilter: String? = null,
        @Query("size") size: Int? = null,
        @Query("weight") weight: Int? = null,
        @Query("delivery_type") deliveryType: String? = null,
    ): PaginatedDeliveryOrder

    @GET("d2/corp/contracted_jobs")
    suspend fun getContractJobs(): PaginatedContractJob

    @GET("d2/corp/contracted_jobs/{idText}")
    suspend fun getContractJob(@Path("idText") id: String): ContractOrder

    /**
     * Has no return type, so no response body is converted. Null filters or sort are omitted from
     * the query.
     */
    @PUT("d2/couriers/{id}/route_preference")
    suspend fun saveRoutePreference(
        @Path("id") id: String,
        @Query("pick_up_filter") pickupFilters: String?,
        @Query("drop_off_filter") dropOffFilters: String?,
        @Query("sort") sort: String?,
    )

    @PUT("d2/orders/{idText}")
    suspend fun changeOrderStatus(
        @Path("idText")
        id: String,
        @Body
        body: OrderActionBody
    ): DeliveryOrder

    @POST("d2/orders/{idText}/signatures")
    @Multipart
    suspend fun submitSignature(
        @Path("idText") id: String,
        @Part photo: MultipartBody.Part
    ): DeliveryOrder

    @POST("d2/orders/{id}/validate")
    suspend fun validateDropOffCode(@Path("id") id: String, @Body dropOffCode: DeliveryOrderDropOffCodeBody): ValidateDropOffCodeResult

    /**
     * The signature and photo parts are nullable, and a null part is left out of the multipart
     * body. order_action and drop_off_code are always sent.
     */
    @Multipart
    @POST("d3/orders/{idText}/tasks")
    suspend fun completeOrder(
        @Path("idText") id: String,
        @Part("order_action") action: RequestBody,
        @Part signature: MultipartBody.Part?,
        @Part photo: MultipartBody.Part?,
        @Part("drop_off_code") dropOffCode: RequestBody,
    ): DeliveryOrder

    @GET("d3/orders/{idText}")
    suspend fun getDeliveryOrderV3(
        @Path("idText") id: String
    ): DeliveryOrder

    @GET("d2/couriers/blacklist_by")
    suspend fun getCouriersBlacklist(): Blacklist


    //earnings
    @GET("d2/couriers/{idText}/earnings")
    suspend fun getEarnings(
        @Path("idText") id: Int,
        @Query("from") start: String?,
        @Query("to") end: String?,
        @Query("order_type") orderType: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Earnings

    /**
     * Takes the courier id as an Int substituted into the path, as getEarnings does.
     */
    @GET("d2/couriers/{idText}/run_sheets")
    suspend fun getRunSheets(
        @Path("idText") id: Int
    ): PaginatedDeliveryOrder
}
