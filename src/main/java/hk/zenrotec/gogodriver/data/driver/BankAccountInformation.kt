/*
 * Models a driver's bank account details for ORMLite and Moshi, stored as one row of an ORMLite
 * table and mapped to snake_case JSON keys. Each of the five details is a ValueStatus that carries
 * a value and a status. displayAccountNumber builds a display string from the account and bank
 * number values, and isVerified folds the five statuses into one flag.
 */
package hk.zenrotec.gogodriver.data.driver

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.persisters.ValueStatusPersister

@JsonClass(generateAdapter = true)
@DatabaseTable(tableName = "bank_account_information")
data class BankAccountInformation(
    @DatabaseField(columnName = "idText", id = true) var id: Int = 0,
    @DatabaseField(columnName = "bank_name", persisterClass = ValueStatusPersister::class)
    @field:Json(name = "bank_name") val bankName: ValueStatus?,
    @DatabaseField(columnName = "account_number", persisterClass = ValueStatusPersister::class)
    @field:Json(name = "account_number") val accountNumber: ValueStatus?,
    @DatabaseField(columnName = "bank_account_name", persisterClass = ValueStatusPersister::class)
    @field:Json(name = "bank_account_name") val bankAccountName: ValueStatus?,
    @DatabaseField(columnName = "bank_branch_name", persisterClass = ValueStatusPersister::class)
    @field:Json(name = "bank_branch_name") val bankBranchName: ValueStatus?,
    @DatabaseField(columnName = "bank_number", persisterClass = ValueStatusPersister::class)
    @field:Json(name = "bank_number") val bankNumber: ValueStatus?
) {
    /**
     * ORMLite needs a no-argument constructor. This one sets id to 0 and gives every field a
     * non-null ValueStatus built from empty strings.
     */
    constructor() : this(
        0,
        ValueStatus("", ""),
        ValueStatus("", ""),
        ValueStatus("", ""),
        ValueStatus("", ""),
        ValueStatus("", "")
    )

    /**
     * Return a non-null accountNumber.
     */
    fun displayAccountNumber(): String {
        return if (accountNumber == null) {
            ""
        } else {
            // For example, bank number "004" with account "(003) 123456" gives "(004) 123456",
            // because only the text after the last ")" is kept. Account "123456" also gives "(004)
            // 123456". A null or empty bank number returns the account value unchanged.
            return if (bankNumber?.value.isNullOrEmpty()) {
                accountNumber.value
            } else if (accountNumber.value.contains("(") && accountNumber.value.contains(")")) {
                "(${bankNumber?.value}) ${accountNumber.value.substringAfterLast(")").trim()}"
            } else {
                "(${bankNumber?.value}) ${accountNumber.value}"
            }
        }
    }

    fun isVerified(): Boolean {
        // The first three statuses must equal "confirmed", so a null field fails. Branch name and
        // bank number only must not be "pending", so a null one passes.
        return this.bankName?.status == "confirmed"
                && this.accountNumber?.status == "confirmed"
                && this.bankAccountName?.status == "confirmed"
                && this.bankBranchName?.status != "pending"
                && this.bankNumber?.status != "pending"
    }
}
