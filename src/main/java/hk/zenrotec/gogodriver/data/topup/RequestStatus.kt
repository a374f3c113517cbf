/*
 * Sealed base exposing id, status, amount and creation time.
 */
package hk.zenrotec.gogodriver.data.topup

import java.util.Date

sealed class RequestStatus {
    abstract val id: Int?
    abstract val status: Status?
    abstract fun getAmount(): Double
    abstract val createdAt: Date
}
