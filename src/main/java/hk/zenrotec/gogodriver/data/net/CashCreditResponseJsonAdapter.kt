/*
 * Converts CashCreditResponse to and from a JSON object with four required keys. The three amounts
 * go through one shared primitive double adapter and the flag through a primitive boolean adapter.
 * fromJson collects each value into a nullable local as keys arrive in any order, then builds the
 * object only after endObject, so every key must appear at least once. toJson writes all four keys
 * in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CashCreditResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CashCreditResponse>() {
  /**
   * Positions 0 to 3 map to the when branches in fromJson, so reordering these names without the
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cash_credits",
      "has_bank_account_information", "available_withdrawal", "available_balance")

  /**
   * This one instance serves all three Double fields, even though it was requested under the
   * cashCredits name.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "cashCredits")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
      "hasBankAccountInformation")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CashCreditResponse").append(')') }

  override fun fromJson(reader: JsonReader): CashCreditResponse {
    // The locals are nullable so that a key never seen can be told apart from a parsed value,
    // since a Double or Boolean has no spare default to mark absence.
    var cashCredits: Double? = null
    var hasBankAccountInformation: Boolean? = null
    var availableWithdrawal: Double? = null
    var availableBalance: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cashCredits = doubleAdapter.fromJson(reader) ?:
            throw unexpectedNull("cashCredits", "cash_credits", reader)
        1 -> hasBankAccountInformation = booleanAdapter.fromJson(reader) ?:
            throw unexpectedNull("hasBankAccountInformation",
                "has_bank_account_information", reader)
        2 -> availableWithdrawal = doubleAdapter.fromJson(reader) ?:
            throw unexpectedNull("availableWithdrawal",
                "available_withdrawal", reader)
        3 -> availableBalance = doubleAdapter.fromJson(reader) ?:
            throw unexpectedNull("availableBalance",
                "available_balance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example,
    // {"cash_credits":10.5,"has_bank_account_information":true,"available_withdrawal":0,"available_balance":3}
    // builds the object with availableWithdrawal 0.0. Dropping available_balance from that input
    // throws missingProperty for availableBalance instead.
    return CashCreditResponse(
        cashCredits = cashCredits ?: throw missingProperty("cashCredits", "cash_credits", reader),
        hasBankAccountInformation = hasBankAccountInformation ?:
            throw missingProperty("hasBankAccountInformation",
            "has_bank_account_information", reader),
        availableWithdrawal = availableWithdrawal ?:
            throw missingProperty("availableWithdrawal", "available_withdrawal", reader),
        availableBalance = availableBalance ?:
            throw missingProperty("availableBalance", "available_balance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CashCreditResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cash_credits")
    doubleAdapter.toJson(writer, value.cashCredits)
    writer.name("has_bank_account_information")
    booleanAdapter.toJson(writer, value.hasBankAccountInformation)
    writer.name("available_withdrawal")
    doubleAdapter.toJson(writer, value.availableWithdrawal)
    writer.name("available_balance")
    doubleAdapter.toJson(writer, value.availableBalance)
    writer.endObject()
  }
}
