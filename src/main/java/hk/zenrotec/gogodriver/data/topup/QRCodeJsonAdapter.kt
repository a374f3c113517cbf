/*
 * Converts QRCode to and from JSON using only the key qrcode_url, with a nullable string adapter.
 * Reading skips unknown keys. Writing rejects a null QRCode but allows a null URL.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QRCodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QRCode>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("qrcode_url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "qrcodeUrl")

    override fun toJson(writer: JsonWriter, value: QRCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrcode_url")
        nullableStringAdapter.toJson(writer, value.qrcodeUrl)
        writer.endObject()
    }

    /**
     * The capacity of 28 is the 21-character prefix, the 6-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("QRCode").append(')')
    }

    /**
     * No mask or reflection is needed here because the one parameter has no default. A missing key
     * and an explicit null both produce a null URL.
     */
    override fun fromJson(reader: JsonReader): QRCode {
        var qrcodeUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than qrcode_url gives -1, and that key is skipped together with its
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> qrcodeUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QRCode(
            qrcodeUrl = qrcodeUrl,
        )
    }
}
