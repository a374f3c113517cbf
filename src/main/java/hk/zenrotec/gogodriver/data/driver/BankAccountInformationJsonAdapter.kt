/*
 * Reads and writes BankAccountInformation JSON for Moshi, using the six keys in the options table.
 * fromJson fills local variables key by key. It then builds the object through the normal
 * constructor when "id" was present. When "id" was absent, it uses Kotlin's synthetic
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * every key in a fixed order, nulls included.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.ValueStatus
import java.lang.reflect.Constructor

class BankAccountInformationJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccountInformation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bank_name", "account_number", "bank_account_name", "bank_branch_name", "bank_number")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * This one adapter serves all five ValueStatus fields.
   */
  private val nullableValueStatusAdapter: JsonAdapter<ValueStatus?> = moshi.adapter(ValueStatus::class.java, emptySet(), "bankName")

  /**
   * Volatile, so a constructor looked up on one thread is seen by the others. Two racing first
   * calls may each do the lookup, and either result is then stored.
   */
  @Volatile
  private var constructorRef: Constructor<BankAccountInformation>? = null

  override fun fromJson(reader: JsonReader): BankAccountInformation {
    var id: Int = DataHelpers.validateAndReturn(reader, "reader", 0)
    // Bit 0 of mask0 stands for id, the only parameter with a default. At -1 the bit is set, so
    // the synthetic constructor ignores the passed id and uses 0. At -2 the bit is cleared, so the
    // parsed id is kept.
    var mask0 = -1
    var bankName: ValueStatus? = null
    var accountNumber: ValueStatus? = null
    var bankAccountName: ValueStatus? = null
    var bankBranchName: ValueStatus? = null
    var bankNumber: ValueStatus? = null
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, or -1 for any other key. For
      // -1, both the name and its value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
                reader.skipName()
                reader.skipValue()
              }
         0 -> {
                // A JSON null for id throws instead of falling back to the default 0.
                id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                mask0 = -2
              }
         1 -> bankName = nullableValueStatusAdapter.fromJson(reader)
         2 -> accountNumber = nullableValueStatusAdapter.fromJson(reader)
         3 -> bankAccountName = nullableValueStatusAdapter.fromJson(reader)
         4 -> bankBranchName = nullableValueStatusAdapter.fromJson(reader)
         5 -> bankNumber = nullableValueStatusAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return BankAccountInformation(
          id = id,
          bankName = bankName,
          accountNumber = accountNumber,
          bankAccountName = bankAccountName,
          bankBranchName = bankBranchName,
          bankNumber = bankNumber
          )
    }
    // id was absent: go through the default-argument constructor so it gets its default
    val javaPrimitiveType: Class<Int> = Int::class.java
    // The parameter types mirror the synthetic constructor: the six declared parameters, then an
    // int bitmask, then the marker type, for which null is passed below.
    val localConstructor: Constructor<BankAccountInformation> = this.constructorRef
        ?: BankAccountInformation::class.java.getDeclaredConstructor(
            javaPrimitiveType,
            ValueStatus::class.java,
            ValueStatus::class.java,
            ValueStatus::class.java,
            ValueStatus::class.java,
            ValueStatus::class.java,
            javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        bankName,
        accountNumber,
        bankAccountName,
        bankBranchName,
        bankNumber,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: BankAccountInformation?) {
    if (value_ == null) {
      // Only non-null values are accepted; a nullable value must be wrapped with nullSafe() first.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("bank_name")
    nullableValueStatusAdapter.toJson(writer, value_.bankName)
    writer.name("account_number")
    nullableValueStatusAdapter.toJson(writer, value_.accountNumber)
    writer.name("bank_account_name")
    nullableValueStatusAdapter.toJson(writer, value_.bankAccountName)
    writer.name("bank_branch_name")
    nullableValueStatusAdapter.toJson(writer, value_.bankBranchName)
    writer.name("bank_number")
    nullableValueStatusAdapter.toJson(writer, value_.bankNumber)
    writer.endObject()
  }

  /**
   * 44 is the character count of the text passed with it.
   */
  override fun toString(): String = DataHelpers.buildString(44, "GeneratedJsonAdapter(BankAccountInformation)")
}
