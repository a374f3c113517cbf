/*
 * The values that a wallet request's optional status property can hold.
 */
package hk.zenrotec.gogodriver.data.topup

enum class Status {
    PENDING,
    APPROVED,
    REJECTED,
    INCOMPLETE,
    CANCELLED,
    FAILED,
    PENDING_DELIVERY_ORDER
}
