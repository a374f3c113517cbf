/*
 * Turns non-2xx HTTP responses into typed exceptions thrown from an OkHttp interceptor, and passes
 * successful responses through untouched. intercept reads the error body and records the request
 * line and body on the analytics tracker. It then either maps the status code directly, decodes a
 * 409 body as a conflicting order, or hands the body to parseJsonErrorMessage. That parser reads
 * the JSON fields "i18n_key", "error" and "extras" to pick a domain exception, and falls back to
 * getExceptionFromErrorCode, which looks only at the status code, whenever it cannot.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import logging.LogWriter

import com.squareup.moshi.JsonDataException

import hk.zenrotec.gogodriver.data.net.error.BadRequestException
import hk.zenrotec.gogodriver.data.net.error.BlacklistedException
import hk.zenrotec.gogodriver.data.net.error.BookingOrderPrivilegeSuspendedException
import hk.zenrotec.gogodriver.data.net.error.ClientWalletNoEnoughBalanceException
import hk.zenrotec.gogodriver.data.net.error.ConflictException
import hk.zenrotec.gogodriver.data.net.error.DeliveryInsufficientWalletBalanceException
import hk.zenrotec.gogodriver.data.net.error.DriverExpiredException
import hk.zenrotec.gogodriver.data.net.error.DriverNotEnoughCreditException
import hk.zenrotec.gogodriver.data.net.error.ForbiddenException
import hk.zenrotec.gogodriver.data.net.error.ForceUpdateException
import hk.zenrotec.gogodriver.data.net.error.InSufficientFundPremiumServiceException
import hk.zenrotec.gogodriver.data.net.error.LimitExceededException
import hk.zenrotec.gogodriver.data.net.error.NoDeliveryBoxException
import hk.zenrotec.gogodriver.data.net.error.NoPrivTakeCarryOrdersException
import hk.zenrotec.gogodriver.data.net.error.NoPrivTakeNightOrdersException
import hk.zenrotec.gogodriver.data.net.error.NotFoundException
import hk.zenrotec.gogodriver.data.net.error.NotModifiedException
import hk.zenrotec.gogodriver.data.net.error.PaymentRequiredException
import hk.zenrotec.gogodriver.data.net.error.SuspendedException
import hk.zenrotec.gogodriver.data.net.error.SuspiciousActivityDetectedException
import hk.zenrotec.gogodriver.data.net.error.ThrottledException
import hk.zenrotec.gogodriver.data.net.error.TooManyOrdersException
import hk.zenrotec.gogodriver.data.net.error.UnauthorizedException
import hk.zenrotec.gogodriver.data.net.error.UnknownErrorException
import hk.zenrotec.gogodriver.data.net.error.UnprocessableEntityException
import hk.zenrotec.gogodriver.data.net.error.UnverifiedException
import hk.zenrotec.gogodriver.data.net.jsonadapter.DateAdapter
import hk.zenrotec.gogodriver.data.order.CompleteOrder

import analytics.AnalyticsTracker
import analytics.OrderAnalyticsTracker

import app.log2.Logger2

import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import okhttp3.Interceptor
import okhttp3.Response

import okhttp3.internal.http.RealInterceptorChain

/**
 * Needs the Moshi instance to decode error bodies, and a tracker that is also an AnalyticsTracker,
 * because intercept casts it to set lastPair.
 */
class PreciseExceptionInterceptor(
    private val moshi: Moshi,
    private val dataAnalyticsConnector: OrderAnalyticsTracker
) : Interceptor {

    /**
     * Picks the exception from the status code alone, passing errorMessage and extra through
     * unchanged. 304 and 429 drop the message, 503 and 504 become a plain SocketTimeoutException
     * with no request id, and only 422 receives extra. Any other code, including 409 and 500,
     * becomes UnknownErrorException. The request id is null when the x-request-id header is
     * absent.
     */
    private fun getExceptionFromErrorCode(
        response: Response,
        errorMessage: String?,
        extra: Map<String, *>? = null
    ): Exception =
        when (response.code) {
            // Redirect
            HttpURLConnection.HTTP_NOT_MODIFIED -> NotModifiedException(response.headers[HEADER_X_REQUEST_ID])

            // 504 appears in 500 series means gateway.
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> SocketTimeoutException()
            HttpURLConnection.HTTP_BAD_REQUEST -> BadRequestException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
            HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
            HttpURLConnection.HTTP_PAYMENT_REQUIRED -> PaymentRequiredException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
            HttpURLConnection.HTTP_FORBIDDEN -> ForbiddenException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
            HttpURLConnection.HTTP_NOT_FOUND -> NotFoundException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
            429 -> ThrottledException(response.headers[HEADER_X_REQUEST_ID])
            422 -> UnprocessableEntityException(errorMessage, response.headers[HEADER_X_REQUEST_ID], extra)
            else -> UnknownErrorException(errorMessage, response.headers[HEADER_X_REQUEST_ID])
        }

    /**
     * Returns the exception instead of throwing it. Any Exception raised while decoding or reading
     * fields, including a failed cast such as a missing "limit", is logged by a catch below and
     * ends at the status-code fallback.
     */
    private fun parseJsonErrorMessage(json: String, response: Response): Exception {
        try {
            // A generic adapter decodes the body into a plain map, with nested objects as maps and
            // every JSON number as Double.
            val adapter = moshi.adapter<Map<String, Any>>(
                Types.newParameterizedType(
                    Map::class.java, String::class.java,
                    Any::class.java
                ), Util.NO_ANNOTATIONS, null
            )
            // A body of literal null gives a null map, so every lookup below is null and the key
            // falls back to the status code.
            val jsonObj = adapter.fromJson(json)
            val extra = jsonObj?.get("extras")

            // errorInfo is null when "extras" is absent or is not an object.
            val errorInfo = extra as? Map<String, *>
            var errorValue = jsonObj?.get("error")
            var errorKey = jsonObj?.get("i18n_key") as String?

            // If no message key, uses "error" for key
            if (errorKey == null) {
                // Example: {"error":"too_many_orders"} with no i18n_key gives errorKey
                // "too_many_orders". With neither field on a 400, errorKey becomes "400".
                errorKey = errorValue?.toString() ?: response.code.toString()
            }

            // "suspended" and "unverified" are matched on the raw "error" value, the rest on the key
            return when {
                errorKey == "protocol_deprecated" -> {
                    val url = jsonObj?.get("redirect") as String?
                    ForceUpdateException(errorKey, url)
                }

                // Because this check compares errorValue, it still matches when an i18n_key is
                // present; protocol_deprecated above wins if both apply.
                errorValue == "suspended" ->
                    SuspendedException(jsonObj?.get("reason") as String? ?: "")

                errorValue == "unverified" ->
                    UnverifiedException()

                errorKey == "suspicious_activity_found" -> {
                    val haltTill = errorInfo?.get("halt_till")
                    // suspension depends on the count of suspicious activity
                    val suspiciousActCount = (errorInfo?.get("suspicious_activity_count") as Double).toInt()

                    if (haltTill is String) {
                        return SuspiciousActivityDetectedException(
                            errorKey,
                            DateAdapter().fromJson(haltTill),
                            getSuspensionHours(suspiciousActCount)
                        )
                    }
                    // Without a string halt_till, the status code decides the exception, with the
                    // key as its message.
                    getExceptionFromErrorCode(response, errorKey, null)
                }

                errorKey == "blacklisted_by_client" ->
                    BlacklistedException()

                errorKey == "exceed_order_limit" ->
                    LimitExceededException(errorKey, (errorInfo?.get("limit") as Double).toInt())

                errorKey == "driver_insufficient_fund_premium_service" ->
                    InSufficientFundPremiumServiceException()

                errorKey == "no_delivery_box" ->
                    NoDeliveryBoxException()

                errorKey == "driver_expired" ->
                    DriverExpiredException()

                // Any key containing this text maps to DriverExpiredException, not only an exact
                // match. It is checked after the exact driver_expired case.
                errorKey.contains("verification_status") ->
                    DriverExpiredException()

                errorKey == "insufficient_wallet_balance" ->
                    DeliveryInsufficientWalletBalanceException(
                        errorInfo?.get("minimum_wallet_balance_required") as Double
                    )

                errorKey == "too_many_orders" ->
                    TooManyOrdersException()

                // current_balance may be absent, but extra_credits_required must be a string, or
                // the generic catch takes over.
                errorKey == "driver_not_enough_credit" ->
                    DriverNotEnoughCreditException(
                        errorInfo?.get("current_balance") as? String,
                        errorInfo?.get("extra_credits_required") as String
                    )

                errorKey == "no_priv_take_carry_orders" ->
                    NoPrivTakeCarryOrdersException()

                errorKey == "no_priv_take_night_orders" ->
                    NoPrivTakeNightOrdersException()

                errorKey == "client_wallet_no_enough_balance" ->
                    ClientWalletNoEnoughBalanceException()

                errorKey == "booking_order_privilege_suspended" -> {
                    BookingOrderPrivilegeSuspendedException((errorInfo?.get("booking_order_ban_until") as? String))
                }

                else
                    -> getExceptionFromErrorCode(response, errorKey, errorInfo)
            }
        } catch (ex: JsonDataException) {
            val message = "Exception handling exception: $ex"
            // The Log module must be initialised before use when it is configured to require it
            val logger = Logger2.instance
            // With no logger the message is dropped, unless strict mode is on. In that case an
            // IllegalStateException escapes both this method and intercept.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", message, "ExceptionHandler")
            }
        } catch (ex: Exception) {
            val message = "Exception handling exception: $ex"
            val logger = Logger2.instance
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                LogWriter.write(logger, "it", message, "ExceptionHandler")
            }
        }

        // Reached only after a caught exception, with the status code digits as the message.
        return getExceptionFromErrorCode(response, response.code.toString(), null)
    }

    /**
     * The cast gives the block the chain as its receiver, so proceed and request below are the
     * chain's own.
     */
    override fun intercept(chain: Interceptor.Chain) = (chain as RealInterceptorChain).run {
        val response = proceed(request())
        val httpCode = response.code
        if (!response.isSuccessful) {
            // string() reads the whole body, so the body is consumed here, and a missing body
            // counts as empty.
            val errorJson = response.body?.string() ?: ""
            (dataAnalyticsConnector as AnalyticsTracker).lastPair =
                Pair("${response.request.method} ${response.request.url}", errorJson)
            // lastPair is set before any throw and holds the method and URL joined by a space,
            // paired with the raw body. An empty body skips parsing: the status code alone picks
            // the exception, with its digits as the message.
            if (errorJson.isEmpty()) {
                throw getExceptionFromErrorCode(response, httpCode.toString(), null)
            }
            when (httpCode) {
                HttpURLConnection.HTTP_CONFLICT -> {
                    // A 409 whose raw text mentions record_not_unique is handled as an ordinary
                    // JSON error. Any other 409 body is read as the conflicting CompleteOrder.
                    if (errorJson.contains("record_not_unique")) {
                        throw parseJsonErrorMessage(errorJson, response)
                    }

                    try {
                        val order = moshi.adapter(CompleteOrder::class.java).fromJson(errorJson)
                        // If decoding yields null, as with a body of literal null, the status-code
                        // exception is thrown instead; for 409 that is UnknownErrorException.
                        throw order?.run {
                            ConflictException(order)
                        } ?: getExceptionFromErrorCode(response, httpCode.toString(), null)
                    } catch (ex: JsonDataException) {
                        throw getExceptionFromErrorCode(response, httpCode.toString(), null)
                    }
                }
                else -> throw parseJsonErrorMessage(errorJson, response)
            }
        } else {
            // Successful responses are returned with their body unread.
            response
        }
    }

    /**
     * This function is using to get hours of suspension depending on count of suspicious activity
     * @param[suspiciousActCount] stands for count of suspicious activity
     * @return hours of suspension according to the given [suspiciousActCount]
     */
    private fun getSuspensionHours(suspiciousActCount: Int): Int {
        // Example: a count of 2 gives 8 hours. Any count outside 1 to 3, including 0 or a negative
        // one, gives 24.
        return when (suspiciousActCount) {
            1 -> 2
            2 -> 8
            3 -> 12
            else -> 24
        }
    }

    companion object {
        /**
         * The header name used to read the request id into the status-code exceptions.
         */
        const val HEADER_X_REQUEST_ID = "x-request-id"
    }
}
