/*
 * Declares five order lifecycle states as plain constants without extra members.
 */
package hk.zenrotec.gogodriver.data.order

enum class OrderStatus {
    PENDING,
    PICKED,
    ACTIVE,
    COMPLETED,
    CANCELLED
}
