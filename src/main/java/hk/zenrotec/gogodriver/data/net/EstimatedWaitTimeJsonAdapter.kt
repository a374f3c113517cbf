package hk.zenrotec.gogodriver.data.net

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Nd.Util

class EstimatedWaitTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimatedWaitTime>() {
    /**
     * Index 0 of this options list is the "time" key, and the when branch below depends on that
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "waitingTime")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EstimatedWaitTime").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimatedWaitTime {
        // Stays null until a "time" key is read. If it is still null after the loop, the key never
        // appeared and the build throws.
        var waitingTime: Int? = null

        reader.c()
        while (reader.i()) {
            when (reader.H0(options)) {
                0 -> {
                    waitingTime = intAdapter.fromJson(reader)
                    // An explicit JSON null for "time" throws here instead of defaulting, since
                    // waitingTime is a non-null Int.
                    if (waitingTime == null) throw Util.m("waitingTime", "time", reader)
                }

                -1 -> {
                    reader.J0()
                    reader.K0()
                }
            }
        }
        reader.f()
        return EstimatedWaitTime(
            waitingTime = waitingTime ?: throw Util.g("waitingTime", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EstimatedWaitTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("time")
        intAdapter.toJson(writer, value_.waitingTime)
        writer.g()
    }
}
