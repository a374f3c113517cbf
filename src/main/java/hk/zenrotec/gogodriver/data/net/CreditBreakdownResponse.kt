/*
 * Holds a credit breakdown read from JSON: the credits total is required, while usable, available,
 * free and pending credits and pending CPF may each be absent or null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditBreakdownResponse(
    @field:Json(name = "credits") val credits: Double,
    @field:Json(name = "usable_credits") val usableCredits: Double?,
    @field:Json(name = "available_credits") val availableCredits: Double?,
    @field:Json(name = "free_credits") val freeCredits: Double?,
    @field:Json(name = "pending_credits") val pendingCredits: Double?,
    @field:Json(name = "pending_cpf") val pendingCPF: Double?
)
