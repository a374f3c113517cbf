/*
 * Shared constants: string codes for wallet request types and the activation fee transaction, plus
 * Int transaction type codes 0 to 2.
 */
@file:JvmName("RequestStatusKt")

package hk.zenrotec.gogodriver.data.topup

const val RECENT_WALLET_REQUEST_TYPE_TOP_UP = "top_up"
const val RECENT_WALLET_REQURST_TYPE_WITHDRAWAL = "withdrawal"
const val RECENT_WALLET_REQUEST_TYPE_PREMIUM_SERVICE_FEE_COLLECTION = "premium_service_fee_collection"

const val TRANSACTION_ACTIVATION_FEE = "activation_fee"

const val TRANSACTION_TYPE_GO_CREDITS = 0
const val TRANSACTION_TYPE_CASH_CREDITS = 1
const val TRANSACTION_TYPE_PENDING = 2
