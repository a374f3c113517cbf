/*
 * Turns a JSON object into a WithdrawCashCoinsStatus and back, keyed by the snake_case names in
 * options. fromJson reads the keys in any order into nullable locals. It hands each value to one
 * of three child adapters taken from the Moshi instance at construction, and builds the object
 * only after the closing brace. A key present with null throws unexpectedNull, an absent key
 * throws missingProperty, and unknown keys are skipped. toJson writes all six keys in a fixed
 * order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import java.math.BigDecimal
import java.util.Date

class WithdrawCashCoinsStatusJsonAdapter
constructor(moshi: Moshi) : JsonAdapter<WithdrawCashCoinsStatus>() {
    // The index order here fixes the branch numbers in fromJson: 0 is available_withdrawal through
    // 5 bank_account_information. Reordering the names therefore requires renumbering the
    // branches.
    private val options: JsonReader.Options = JsonReader.Options.of("available_withdrawal", "min_balance",
            "min_withdrawal_per_time", "max_withdrawal_per_week", "cutoff_date", "bank_account_information")

    // One adapter serves all four BigDecimal properties; the name passed is only that of the first
    // of them.
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "availableWithdrawal")

    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "cutoffDate")

    private val bankAccountInformationAdapter: JsonAdapter<BankAccountInformation> =
            moshi.adapter(BankAccountInformation::class.java, emptySet(), "bankAccountInformation")

    // The capacity 45 equals the length of the fixed text appended.
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(WithdrawCashCoinsStatus)")
    }

    override fun fromJson(reader: JsonReader): WithdrawCashCoinsStatus {
        reader.beginObject()

        // A null here means the key has not been seen yet; a duplicate key later in the object
        // simply overwrites the earlier value.
        var availableWithdrawal: BigDecimal? = null
        var minBalance: BigDecimal? = null
        var minWithdrawalPerTime: BigDecimal? = null
        var maxWithdrawalPerWeek: BigDecimal? = null
        var cutoffDate: Date? = null
        var bankAccountInformation: BankAccountInformation? = null

        while (reader.hasNext()) {
            // selectName returns the index of a matching name in options, or -1, and consumes the
            // name only on a match. This is why the -1 branch still calls skipName.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, so {"available_withdrawal": null} throws
                // here rather than at construction.
                0 -> {
                    availableWithdrawal = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("availableWithdrawal", "available_withdrawal", reader)
                }
                1 -> {
                    minBalance = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minBalance", "min_balance", reader)
                }
                2 -> {
                    minWithdrawalPerTime = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minWithdrawalPerTime", "min_withdrawal_per_time", reader)
                }
                3 -> {
                    maxWithdrawalPerWeek = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("maxWithdrawalPerWeek", "max_withdrawal_per_week", reader)
                }
                4 -> {
                    cutoffDate = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cutoffDate", "cutoff_date", reader)
                }
                5 -> {
                    bankAccountInformation = bankAccountInformationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bankAccountInformation", "bank_account_information", reader)
                }
            }
        }

        // The closing brace is consumed first, so a missing key is reported only after the whole
        // object has been read.
        reader.endObject()

        // Each absent key throws missingProperty, naming both the Kotlin property and the JSON
        // key. When several keys are absent, the first one in this argument order is the one
        // reported.
        return WithdrawCashCoinsStatus(availableWithdrawal = availableWithdrawal
                        ?: throw Util.missingProperty("availableWithdrawal", "available_withdrawal", reader),
                minBalance = minBalance
                        ?: throw Util.missingProperty("minBalance", "min_balance", reader),
                minWithdrawalPerTime = minWithdrawalPerTime
                        ?: throw Util.missingProperty("minWithdrawalPerTime", "min_withdrawal_per_time", reader),
                maxWithdrawalPerWeek = maxWithdrawalPerWeek
                        ?: throw Util.missingProperty("maxWithdrawalPerWeek", "max_withdrawal_per_week", reader),
                cutoffDate = cutoffDate
                        ?: throw Util.missingProperty("cutoffDate", "cutoff_date", reader),
                bankAccountInformation = bankAccountInformation
                        ?: throw Util.missingProperty("bankAccountInformation", "bank_account_information", reader))

    }

    // Writes every property with none skipped, since none can be null; a null object itself is
    // rejected.
    override fun toJson(writer: JsonWriter, value_: WithdrawCashCoinsStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_withdrawal")
        bigDecimalAdapter.toJson(writer, value_.availableWithdrawal)
        writer.name("min_balance")
        bigDecimalAdapter.toJson(writer, value_.minBalance)
        writer.name("min_withdrawal_per_time")
        bigDecimalAdapter.toJson(writer, value_.minWithdrawalPerTime)
        writer.name("max_withdrawal_per_week")
        bigDecimalAdapter.toJson(writer, value_.maxWithdrawalPerWeek)
        writer.name("cutoff_date")
        // dateAdapter decides the textual form of cutoff_date; this adapter adds no formatting of
        // its own.
        dateAdapter.toJson(writer, value_.cutoffDate)
        writer.name("bank_account_information")
        bankAccountInformationAdapter.toJson(writer, value_.bankAccountInformation)
        writer.endObject()
    }
}
