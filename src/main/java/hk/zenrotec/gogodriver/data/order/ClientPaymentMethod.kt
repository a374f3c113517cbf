/*
 * Lists the ways a client may pay, one constant each.
 */
package hk.zenrotec.gogodriver.data.order

enum class ClientPaymentMethod {

    CASH,

    CASH_CREDIT,

    BANK_TRANSFER,

    HKFPS,

    CREDIT_CARD,

    PREPAID_WALLET
}
