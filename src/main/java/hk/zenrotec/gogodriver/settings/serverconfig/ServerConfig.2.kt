package hk.zenrotec.gogodriver.settings.serverconfig

/**
 * String keys written in the same snake_case style as the JSON names.
 */
const val WALLET_KEY_CASH_CREDIT = "cash_credit"
const val WALLET_KEY_CREDIT = "credit"
