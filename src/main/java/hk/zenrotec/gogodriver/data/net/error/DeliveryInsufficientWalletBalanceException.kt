/*
 * Insufficient wallet balance error that carries the required minimum as a Double.
 */
package hk.zenrotec.gogodriver.data.net.error

class DeliveryInsufficientWalletBalanceException(val minimum: Double) : ApiMessageException("insufficient_wallet_balance")
