/*
 * Describes a cash credit summary with three Double amounts and a flag for bank account
 * information, each read from the snake_case JSON key named on its field.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashCreditResponse(
        @field:Json(name = "cash_credits")
        val cashCredits: Double,
        @field:Json(name = "has_bank_account_information")
        val hasBankAccountInformation: Boolean,
        @field:Json(name = "available_withdrawal")
        val availableWithdrawal: Double,
        @field:Json(name = "available_balance")
        val availableBalance: Double
)
