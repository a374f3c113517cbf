/*
 * Declares four payment states as plain constants without extra members.
 */
package hk.zenrotec.gogodriver.data.order

enum class PaymentStatus {
    PENDING,
    DISPUTED,
    SETTLED,
    INCOMPLETE;
}
