/*
 * Holds the withdrawal limits, cutoff date and bank account details carried in a JSON object,
 * which are read and written by WithdrawCashCoinsStatusJsonAdapter.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import java.math.BigDecimal
import java.util.Date

/**
 * All six properties have non-null types, so the adapter rejects JSON that lacks any key or holds
 * null for one.
 */
@JsonClass(generateAdapter = true)
data class WithdrawCashCoinsStatus(
        @Json(name = "available_withdrawal") var availableWithdrawal: BigDecimal,
        @Json(name = "min_balance") var minBalance: BigDecimal,
        @Json(name = "min_withdrawal_per_time") var minWithdrawalPerTime: BigDecimal,
        @Json(name = "max_withdrawal_per_week") var maxWithdrawalPerWeek: BigDecimal,
        @Json(name = "cutoff_date") var cutoffDate: Date,
        @Json(name = "bank_account_information") var bankAccountInformation: BankAccountInformation
)
