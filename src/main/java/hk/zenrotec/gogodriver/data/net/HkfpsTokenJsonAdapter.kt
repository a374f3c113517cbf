package hk.zenrotec.gogodriver.data.net

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Nd.Util

class HkfpsTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HkfpsToken>() {
    /**
     * Index 0 of this options list maps to "image", and the when branch below depends on that
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "image")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HkfpsToken").append(')')
    }

    override fun fromJson(reader: JsonReader): HkfpsToken {
        var image: String? = null
        reader.c()
        while (reader.i()) {
            when (reader.H0(options)) {
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    // An explicit JSON null for "image" throws instead of producing a token.
                    if (image == null) throw Util.m("image", "image", reader)
                }
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
            }
        }
        reader.f()
        // image is still null here only if the key never appeared, and that case throws too.
        return HkfpsToken(
            image = image ?: throw Util.g("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HkfpsToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("image")
        stringAdapter.toJson(writer, value_.image)
        writer.g()
    }
}
