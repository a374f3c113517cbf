/*
 * Declares the Retrofit service for the driver app's HTTP API, with every path relative to the
 * client's base URL under "d2/". Retrofit generates the implementation, and each suspend call
 * sends its @Body, @Query, @Path and @Part arguments as the request. Calls that return
 * Response<Unit> or Response<List<...>> let the caller read the status code and a possibly null
 * body. Calls that return a model type instead throw HttpException on a non-2xx status, so callers
 * must catch it. Many order methods share one PATCH endpoint and differ only in the body they send
 * and the type they decode the reply into.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.VehicleToll
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.PolygonGeoJson
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import hk.zenrotec.gogodriver.data.net.models.DriverRating
import hk.zenrotec.gogodriver.data.net.models.RatingDetail
import hk.zenrotec.gogodriver.data.net.models.RegionItemResponse
import hk.zenrotec.gogodriver.data.net.models.RegionListResponse
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.CompleteOrderWithReminder
import hk.zenrotec.gogodriver.data.order.DetailedOrder
import hk.zenrotec.gogodriver.data.order.DriverExperience
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.oaroster.RosterCancelResponse
import hk.zenrotec.gogodriver.data.order.oaroster.RosterRegisterResponse
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse
import hk.zenrotec.gogodriver.data.order.oaroster.RosterUpdateResponse
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.QRCode
import hk.zenrotec.gogodriver.data.topup.RecentWalletRequest
import hk.zenrotec.gogodriver.data.topup.TopUpMomoPackage
import hk.zenrotec.gogodriver.data.topup.TopUpPackage
import hk.zenrotec.gogodriver.data.topup.TopUpStatus
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfig
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.io.IOException

/**
 * Each method is a suspend function, so it must be called from a coroutine; Retrofit runs the
 * request and resumes the caller with the decoded reply or an exception.
 */
interface ZenroTecInterface2 {

    /**
     * Login to ZenroTecDriver
     */
    @POST("d2/user/otp")
    suspend fun loginWithVerificationCode(@Body body: LoginOtpBody): LoginResponse

    /**
     * Request for verification code for phoneNumber
     */
    @GET("d2/user/otp")
    suspend fun requestVerificationCode(@Query("phone_number") phone: String): Response<Unit>

    /**
     * Logout from ZenroTecDriver
     */
    @GET("d2/user/revoke")
    suspend fun logout(): Response<Unit>

    /**
     * Get Advertisement
     */
    @GET("d2/configs/ad_list")
    suspend fun getAdvertisementList(): Response<ResponseBody>

    /**
     * Decodes the whole reply straight into ServerConfig, with no Response wrapper, so an HTTP
     * error reaches the caller as a thrown exception instead of a null config.
     */
    @GET("d2/configs_v2")
    suspend fun getConfig2(): ServerConfig

    /**
     * Get information of current user(Driver)
     */
    @GET("d2/user/profile")
    suspend fun getProfile(): Driver

    /**
     * Update driver's working status
     */
    @PUT("d2/user/status")
    suspend fun updateDriverStatus(@Body body: DriverStatusBody): Response<Unit>

    /**
     * Update current driver location
     */
    @PUT("d2/user/location")
    suspend fun updateDriverLocation(@Body body: LocationBody): UpdateIntervalResponse

    /**
     * Set the notification token of specific user
     */
    @PUT("d2/user/device")
    suspend fun registerPushToken(@Body body: PushTokenBody): Response<Unit>

    /**
     * Get available orders (assigned by channel or auction)
     */
    @GET("d2/order/available_orders")
    suspend fun getAvailableOrders(): AvailableOrdersResponse

    /**
     * Reads data but uses POST so the subscribed channels travel in the body; the caller must
     * check isSuccessful, because body() is null on an error status.
     */
    @POST("d2/order/subscribed_orders")
    suspend fun getPendingOrders(@Body body: ChannelsSubscriptionBody): Response<List<OrderRequest>>

    /**
     * Shares the PATCH path with unclaimOrder, releaseOrder, completeOrder and confirmOrder, so
     * the server tells these actions apart only by the body; here the reply is decoded as
     * DetailedOrder.
     */
    @PATCH("d2/order/order_request/{idText}")
    suspend fun claimOrder(
            @Path("idText") uuid: String,
            @Body body: OrderStatusChangeBody
    ): DetailedOrder

    /**
     * Same endpoint and body type as claimOrder; only the requested status inside the body
     * differs, and the reply is decoded as OrderRequest.
     */
    @PATCH("d2/order/order_request/{idText}")
    suspend fun unclaimOrder(
            @Path("idText") uuid: String,
            @Body body: OrderStatusChangeBody
    ): OrderRequest

    /**
     * Sends OrderReleaseBody to the shared order PATCH path, so release is told apart from the
     * status changes by the body it carries.
     */
    @PATCH("d2/order/order_request/{idText}")
    suspend fun releaseOrder(
        @Path("idText") uuid: String,
        @Body body: OrderReleaseBody
    ): CompleteOrder

    /**
     * Uses the same path and body type as completePaymentByFPSManually, so cash and manual FPS
     * completion differ only in the method and status values placed in the body.
     */
    @PATCH("d2/order/order_request/{idText}/payment")
    suspend fun completePaymentByCash(
            @Path("idText") uuid: String,
            @Body body: OrderPaymentStatusMethodBody
    ): CompleteOrder

    /**
     * Identical request shape to completePaymentByCash; only the body contents select the FPS
     * payment method.
     */
    @PATCH("d2/order/order_request/{idText}/payment")
    suspend fun completePaymentByFPSManually(
            @Path("idText") uuid: String,
            @Body body: OrderPaymentStatusMethodBody
    ): CompleteOrder

    /**
     * The order id fills {idText}, and Retrofit URL-encodes it before it is put into the path.
     */
    @GET("d2/order/order_request/{idText}/payment/hkfps/token")
    suspend fun getHkfpsQrToken(
            @Path("idText") id: String
    ): HkfpsToken

    @Multipart
    @POST("d2/order/order_request/{idText}/upload_signature")
    suspend fun uploadWaypointSignature(
            @Path("idText") uuid: String,
            @Part signatureFile: MultipartBody.Part?,
            @Part waypointIndex: MultipartBody.Part?,
            @Part signer: MultipartBody.Part?
    ): CompleteOrder

    /**
     * Signature and photo are both nullable parts, so one electronic proof-of-delivery upload may
     * carry either file or both for the given waypoint.
     */
    @Multipart
    @POST("d2/order/order_request/{idText}/upload_epod")
    suspend fun uploadTransportEpod(
        @Path("idText") id: String,
        @Part signature: MultipartBody.Part?,
        @Part photo: MultipartBody.Part?,
        @Part waypointIndex: MultipartBody.Part?
    ): CompleteOrder

    /**
     * Hits the shared order PATCH path with a status-change body and decodes the reply as
     * CompleteOrder.
     */
    @PATCH("d2/order/order_request/{idText}")
    suspend fun completeOrder(
            @Path("idText") uuid: String,
            @Body body: OrderStatusChangeBody
    ): CompleteOrder

    /**
     * Same request as completeOrder, but the reply is decoded as CompleteOrderWithReminder, so the
     * server must return the reminder fields for this status.
     */
    @PATCH("d2/order/order_request/{idText}")
    suspend fun confirmOrder(
        @Path("idText") uuid: String,
        @Body body: OrderStatusChangeBody
    ): CompleteOrderWithReminder


    /**
     * Retrieve monthly statement
     */
    @GET("d2/drivers/monthly_statement")
    suspend fun getMonthlyStatement(
        @Query("year") year: Int,
        @Query("month") month: Int
    ): StatementInfoResponse

    /**
     * Dates are sent as plain strings in the form the server expects, and only ratings at or above
     * minStarNum are asked for.
     */
    @GET("d2/user/rating_details")
    suspend fun getRatingDetails(
        @Query("from") startDate: String,
        @Query("to") endDate: String,
        @Query("min_star_num") minStarNum: Int
    ): List<RatingDetail>

    /**
     * Takes the same from/to string range as getRatingDetails but returns one aggregated
     * DriverRating.
     */
    @GET("d2/user/statistics/rating")
    suspend fun getRating(
        @Query("from") startDate: String,
        @Query("to") endDate: String
    ): DriverRating

    /**
     * The useV2 flag is sent as an integer query value, for example 1 gives dashboard_v2=1.
     */
    @GET("d2/user/statistics/earnings")
    suspend fun getEarnings(
        @Query("interval_type") intervalType: String,
        @Query("begin_of_date") startDate: String,
        @Query("end_of_date") endDate: String,
        @Query("dashboard_v2") useV2: Int
    ): List<DriverEarning>

    /**
     * Takes no parameters, so the server picks the balance from the caller's session.
     */
    @GET("d2/user/go_go_coins")
    suspend fun getGoGoCoins(): CreditBreakdownResponse

    /**
     * Get whole list of the driver's orders
     */
    @GET("d2/order")
    suspend fun getOrders(
        @Query("limit") recordNumber: Int = 1,
        @Query("page") page: Int = 1,
        @Query("status") status: String,
        @Query("from") start: String?,
        @Query("to") end: String?,
        @Query("order_type") orderType: String?
    ): List<CompleteOrder>

    /**
     * Get one of the driver's orders by its id
     */
    @GET("d2/order/{id}")
    suspend fun getOrder(@Path("id") id: Int): CompleteOrder

    /**
     * Get the details of the order
     */
    @GET("d2/order/order_request/{idText}")
    suspend fun getOrderDetails(
            @Path("idText") uuid: String
    ): DetailedOrder

    /**
     * Report that the driver has seen the order
     */
    @GET("d2/order/order_request/{idText}/order_seen")
    suspend fun updateDriverReceiveTellaTecOrder(
        @Path("idText") uuid: String,
        @Query("source") source: String
    ): Response<Unit>

    /**
     * Upload driver photo for documentation purpose
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadDriverPhoto(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Posts the left and right photos as two parts in one multipart request.
     */
    @Multipart
    @POST("d2/user/big_stickers")
    suspend fun uploadBigStickers(
            @Part photoLeft: MultipartBody.Part?,
            @Part photoRight: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Posts to the same images endpoint as the other document uploads; the type part tells the
     * server which document this is, and the expiry travels as its own part.
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadVehicleLicense(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?,
            @Part licenseExpiry: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Carries the insurance fields as separate form parts beside the photo, and any part left null
     * is omitted from the request.
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadInsurance(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?,
            @Part insuranceDocumentType: MultipartBody.Part?,
            @Part insuranceCompanyName: MultipartBody.Part?,
            @Part insuranceNumber: MultipartBody.Part?,
            @Part insuranceDueDate: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Bank details go as five separate parts next to the photo on the shared images endpoint.
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadBankAccount(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?,
            @Part bankNumber: MultipartBody.Part?,
            @Part bankName: MultipartBody.Part?,
            @Part bankBranch: MultipartBody.Part?,
            @Part bankAccountName: MultipartBody.Part?,
            @Part accountNumber: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Same endpoint as the other uploads, with the address as one extra part.
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadAddressProof(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?,
            @Part address: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Driver licence number and expiry are sent as separate parts, and the type part picks the
     * document kind.
     */
    @Multipart
    @POST("d2/user/images")
    suspend fun uploadDriverLicense(
            @Part photo: MultipartBody.Part?,
            @Part type: MultipartBody.Part?,
            @Part driverLicense: MultipartBody.Part?,
            @Part licenseExpiry: MultipartBody.Part?
    ): Response<Unit>

    /**
     * Returns the most recent image stored for the given type string.
     */
    @GET("d2/user/images/last")
    suspend fun getDriverImage(@Query("type") type: String): DriverImage

    /**
     * Roster create, read, update and delete all use the single path d2/user/roster and differ
     * only by HTTP method.
     */
    @POST("d2/user/roster")
    suspend fun registerRoster(@Body body: RegisterRosterBody): RosterRegisterResponse.RegisterRosterResponse

    @GET("d2/user/roster")
    suspend fun getRoster(): RosterResponse.RosterOverviewResponse

    @PUT("d2/user/roster")
    suspend fun updateRoster(@Body body: UpdateRosterBody): RosterUpdateResponse.UpdateRosterResponse

    @HTTP(method = "DELETE", path = "d2/user/roster", hasBody = true)
    suspend fun cancelRoster(@Body body: CancelRosterBody): RosterCancelResponse.CancelRosterResponse

    @GET("d2/user/cash_credits")
    suspend fun getCashCredits(): CashCreditResponse

    /**
     * Retrofit repeats the key once per list item, so listOf("a","b") becomes
     * transaction_types[]=a&transaction_types[]=b, and a null list leaves the parameter out.
     */
    @GET("d2/user/cash_credits/transactions")
    suspend fun getCashCreditsTransactionHistory(
            @Query("limit") recordNumber: Int,
            @Query("page") page: Int,
            @Query("transaction_types[]") transactionType: List<String>?
    ): CashCreditsTransactionHistoryResponse

    @GET("d2/user/go_go_coins/transactions")
    @Throws(IOException::class)
    suspend fun getGoCoinsTransactionHistory(
        @Query("limit") recordNumber: Int,
        @Query("page") page: Int,
        @Query("included_types") includedTypes: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): CashCreditsTransactionHistoryResponse

    /**
     * Pages through pending delivery orders with the same limit/page scheme as the other history
     * calls.
     */
    @GET("d2/user/go_go_coins/transactions/delivery_order_pending")
    suspend fun getPendingTransactionHistory(
            @Query("limit") recordNumber: Int,
            @Query("page") page: Int
    ): List<PendingDeliveryOrder>

    /**
     * POST on this path submits a withdrawal, while the GET below on the same path reads its
     * status.
     */
    @POST("d2/user/wallet/withdrawal")
    suspend fun requestPartnerWalletWithdrawal(@Body body: RequestPartnerWalletWithdrawBody): Response<Unit>

    @GET("d2/user/wallet/withdrawal")
    suspend fun getPartnerWalletWithdrawalStatus(): WithdrawCashCoinsStatus

    @GET("d2/user/wallet/transactions")
    suspend fun getPartnerWalletTransactionHistory(
            @Query("limit") recordNumber: Int,
            @Query("page") page: Int,
            @Query("from") from: String,
            @Query("to") to: String
    ): CashCreditsTransactionHistoryResponse

    /**
     * Decodes into the same WithdrawCashCoinsStatus type as getPartnerWalletWithdrawalStatus,
     * though it reads a different path.
     */
    @GET("d2/user/go_go_coins/withdraw_requests/status")
    suspend fun getWithdrawGoGoCoinsStatus(): WithdrawCashCoinsStatus

    /**
     * The reply is wrapped in Response<Unit>, so success must be read from the status code.
     */
    @POST("d2/user/go_go_coins/withdraw_requests")
    suspend fun requestWithdrawGoCoins(@Body credits: RequestWithdrawGoCoinsBody): Response<Unit>

    @GET("d2/user/wallet/recent_requests")
    suspend fun getRecentRequests(): List<RecentWalletRequest>

    @GET("d2/user/wallet/recent_partner_wallet_requests")
    suspend fun getRecentPartnerWalletRequests(): List<RecentWalletRequest>

    /**
     * The three pincode methods send the same PincodeBody and return TopUpStatus; the path alone
     * chooses the top-up channel.
     */
    @POST("d2/user/go_go_coins/topup/other_pincode")
    suspend fun submitOtherPincode(@Body body: PincodeBody): TopUpStatus

    @POST("d2/user/go_go_coins/topup/circlek_pincode")
    suspend fun submitCircleKPincode(@Body body: PincodeBody): TopUpStatus

    @POST("d2/user/go_go_coins/topup/seven_eleven_pincode")
    suspend fun submitSevenElevenPincode(@Body body: PincodeBody): TopUpStatus

    @GET("d2/user/go_go_coins/topup/packages")
    suspend fun getTopUpMethods(@Query("topup_method") topUpMethod: String): List<TopUpPackage>

    @Multipart
    @POST("d2/user/go_go_coins/topup/bank_transfer")
    suspend fun submitBankTransferReceipt(
            @Part photo: MultipartBody.Part?,
            @Part("topup_package_id") packageId: Int
    ): TopUpStatus

    /**
     * The integer id fills {idText}; the map becomes the JSON-style body, and its values may be
     * null.
     */
    @PATCH("d2/user/go_go_coins/topup_requests/{idText}/cancel")
    suspend fun cancelAlipayPayment(@Path("idText") id: Int, @Body alipayBody: Map<String, String?>): TopUpStatus

    /**
     * POST with no body; the parameter value is sent as the topup_package_id query parameter.
     */
    @POST("d2/user/go_go_coins/topup/paynow")
    suspend fun getPayNowQRCode(@Query("topup_package_id") topUpMethod: String): QRCode

    /**
     * Unlike getPayNowQRCode, the package id is sent in a body object here, not as a query
     * parameter.
     */
    @POST("d2/user/go_go_coins/topup/alipay")
    suspend fun startAlipayPayment(@Body body: TopUpPackageIdBody): StartAlipayPaymentResponse

    /**
     * Sends the package id only as a query parameter and decodes a TopUpMomoPackage.
     */
    @POST("d2/user/go_go_coins/topup/momo_wallet")
    suspend fun getMomoPackage(@Query("topup_package_id") topUpMethod: String): TopUpMomoPackage

    /**
     * Forwards the result fields as a string map body, and null values are allowed.
     */
    @POST("d2/user/go_go_coins/topup/process_alipay_result")
    suspend fun confirmAlipayPayment(@Body body: Map<String, String?>): TopUpStatus

    /**
     * Create and update both send and return AddSaveFilter, so the reply holds the saved pin as
     * stored by the server.
     */
    @POST("d2/drivers/route_preference_pins")
    suspend fun createPinnedRoutePreferences(@Body body: AddSaveFilter): AddSaveFilter

    /**
     * Response<Void> means the caller only reads the status code, because there is no body to
     * decode.
     */
    @DELETE("d2/drivers/route_preference_pins/{pin_id}")
    suspend fun deletePinnedRoutePreferences(@Path("pin_id") pinId: Int): Response<Void>

    @PUT("d2/drivers/route_preference_pins/{pin_id}")
    suspend fun updatePinnedRoutePreferences(@Path("pin_id") pinId: Int,
                                 @Body body: AddSaveFilter): AddSaveFilter

    /**
     * All saved pins come back in one PinnedRoutePreferenceBody.
     */
    @GET("d2/drivers/route_preference_pins")
    suspend fun getPinnedRoutePreferences(): PinnedRoutePreferenceBody

    /**
     * Fetches a static JSON resource under the API path and decodes it as a list.
     */
    @GET("d2/info/bank/codes.json")
    suspend fun getBankCodes(): List<BankCode>

    @GET("d2/info/nearby_drivers")
    suspend fun getNearbyDrivers(@Query("region_id") regionId: Int): NearbyDriversResponse

    /**
     * Coordinates are sent as decimal query values, and the server may match more than one region,
     * hence the list.
     */
    @GET("d2/user/region")
    suspend fun getRegion(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): List<RegionItemResponse>

    @GET("d2/user/polygon")
    suspend fun getRegionPolygon(@Query("region_id") regionId: Int): PolygonGeoJson

    /**
     * Password login, decoded into the same LoginResponse type as the OTP login.
     */
    @POST("d2/user/authorize")
    suspend fun login(@Body loginBody: LoginBody): LoginResponse

    @PUT("d2/user/password")
    suspend fun resetPassword(@Body password: ResetPasswordBody): Response<Unit>

    @POST("d2/order/experience")
    suspend fun submitDriverExperience(@Body body: DriverExperience): DriverExperience

    @PUT("d2/user/profile")
    suspend fun updateProfile(@Body driver: DriverProfileBody): Response<Unit>

    @GET("d2/order/channels")
    suspend fun getChannels(): List<String>

    @PUT("d2/order/order_request/{idText}/journey/arriving")
    suspend fun updateOrderJourneyArriving(
            @Path("idText") uuid: String
    ): Response<Unit>

    @POST("d2/user/blacklists")
    suspend fun submitClientBlackList(@Body client: ClientBlackListBody): Response<Unit>

    /**
     * Each map entry becomes its own query parameter, so mapOf("a" to "1") adds a=1 to the preview
     * request.
     */
    @GET("d2/order/pricing/preview/{idText}")
    suspend fun getOrderPriceAmendmentPreview(
        @Path("idText") id: String,
        @QueryMap fields: Map<String, String>
    ): CompleteOrder

    /**
     * Parameter order does not matter to Retrofit: the body comes first here and the path value
     * second.
     */
    @POST("d2/order/pricing/amend_and_complete/{idText}")
    suspend fun submitPriceAmendmentAndComplete(
        @Body body: SubmitPriceAmendmentBody,
        @Path("idText") uuid: String
    ): CompleteOrder

    /**
     * PUT to the journey state path; it reuses OrderStatusChangeBody and returns the updated
     * CompleteOrder.
     */
    @PUT("d2/order/order_request/{idText}/journey/state")
    suspend fun updateOrderJourneyState(
        @Path("idText") uuid: String,
        @Body body: OrderStatusChangeBody
    ): CompleteOrder

    @GET("d2/drivers/{idText}/order_preference")
    suspend fun getDriverOrderPreference(
            @Path("idText") driverId: String
    ): DriverOrderPreference

    /**
     * Declares no return type, so the call returns Unit; an error status is still thrown as an
     * exception.
     */
    @PUT("d2/drivers/{idText}/order_preference")
    suspend fun updateDriverOrderPreference(
            @Path("idText") driverId: String,
            @Body body: DriverOrderPreferenceRequest
    )

    @GET("d2/drivers/oa_statistics")
    suspend fun getTellaTecStatistics(): TellaTecStatisticsResponse

    @GET("d2/drivers/oa_status")
    suspend fun getTellaTecStatus(): TellaTecStatusResponse

    @PUT("d2/drivers/oa_status")
    suspend fun updateTellaTecStatus(@Body status: TellaTecStatus): TellaTecStatusResponse

    @GET("d2/info/fees/tunnels.json")
    suspend fun getTolls(): Map<String, VehicleToll>

    @GET("d2/user/insurance_companies.json")
    suspend fun getInsuranceCompanies(): InsuranceCompaniesBody

    /**
     * Takes the driver id as an Int, while the update call below passes it as a String for the
     * same path pattern.
     */
    @GET("d2/drivers/{idText}/route_preference")
    suspend fun getDriverRoutePreference(@Path("idText") id: Int): DriverRoutePreference

    @PUT("d2/drivers/{idText}/route_preference")
    suspend fun updateDriverRegionPreference(
            @Path("idText") driverId: String,
            @Body body: DriverRoutePreference
    )

    /**
     * A null updatedAt leaves the query parameter out, so the request then has no updated_at
     * filter.
     */
    @GET("d2/regions")
    suspend fun getRegions(@Query("updated_at") updatedAt: String?): RegionListResponse

    @GET("d2/drivers/{idText}/driving_mode_info")
    suspend fun getDrivingModeInfo(@Path("idText") id: Int): DrivingModeInfoResponse

    /**
     * The driver id fills the path, and the new mode travels in SetDrivingModeBody.
     */
    @PUT("d2/drivers/{idText}/driving_mode_status")
    suspend fun setDrivingModeStatus(
            @Path("idText") driverId: String,
            @Body body: SetDrivingModeBody
    ): Response<Unit>

    /**
     * GET and PUT share this path; the PUT below sends no body and returns the same ShowAlert
     * type.
     */
    @GET("d2/drivers/{idText}/document_expiry_alert")
    suspend fun getDocumentExpiryAlert(@Path("idText") driverId: String): ShowAlert //document info

    @PUT("d2/drivers/{idText}/document_expiry_alert")
    suspend fun setDocumentExpiryAlert(@Path("idText") driverId: String): ShowAlert //document info

    /**
     * Looks up which clients have marked the given driver as a favourite.
     */
    @GET("d2/drivers/{idText}/favourited_by")
    suspend fun getDriverFavouritedBy(@Path("idText") driverId: String): DriverFavouritedBy

    /**
     * Defaults of limit 1 and page 1 mean a call without those arguments asks for a single record;
     * null dates and null type are left out of the query.
     */
    @GET("d2/order/completed_orders")
    suspend fun getCompletedOrders(
        @Query("limit") recordNumber: Int = 1,
        @Query("page") page: Int = 1,
        @Query("from") start: String?,
        @Query("to") end: String?,
        @Query("order_type") orderType: String?
    ): CompleteOrderListWithMeta
}
