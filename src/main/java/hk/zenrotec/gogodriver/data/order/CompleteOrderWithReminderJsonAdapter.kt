/*
 * Reads and writes CompleteOrderWithReminder as a JSON object with "reminder" and "order_request"
 * keys, passing each value to a Moshi adapter for List<Reminder> or CompleteOrder. Keys may arrive
 * in any order: both values are gathered first and the object is built only after the closing
 * brace.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Json adapter for CompleteOrderWithReminder
 */
class CompleteOrderWithReminderJsonAdapter(moshi: Moshi) : JsonAdapter<CompleteOrderWithReminder>() {
  override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("CompleteOrderWithReminder").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("reminder", "order_request")

  private val listOfReminderAdapter: JsonAdapter<kotlin.collections.List<Reminder>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, Reminder::class.java), emptySet(), "reminder")

  private val completeOrderAdapter: JsonAdapter<CompleteOrder> = moshi.adapter(CompleteOrder::class.java, emptySet(), "order")

  override fun fromJson(reader: JsonReader): CompleteOrderWithReminder =
      reader.run {
      reader.beginObject()
      var reminder: kotlin.collections.List<Reminder>? = null
      var order: CompleteOrder? = null

      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // A JSON null for either key throws at once; an empty reminder list is accepted.
            reminder = listOfReminderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder", "reminder", reader)
          }

          1 -> {
            order = completeOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order_request", reader)
          }

          -1 -> {
            // Other keys are skipped together with their values.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A key absent from the object throws missingProperty naming both the property and the JSON
      // key, for example order and order_request.
      return@run CompleteOrderWithReminder(reminder ?: throw Util.missingProperty("reminder", "reminder", reader), order ?: throw Util.missingProperty("order", "order_request", reader))
  }

  @Throws(java.io.IOException::class)
  override fun toJson(writer: JsonWriter, value: CompleteOrderWithReminder?) {
    if (value == null) {
      // Null values are rejected, so callers needing null support must wrap this adapter with
      // nullSafe.
      throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes reminder first, then order_request, using the same key names that fromJson expects.
    writer.beginObject()
          writer.name("reminder")
        listOfReminderAdapter.toJson(writer, value.reminder)
          writer.name("order_request")
        completeOrderAdapter.toJson(writer, value.order)
        writer.endObject()
  }
}
