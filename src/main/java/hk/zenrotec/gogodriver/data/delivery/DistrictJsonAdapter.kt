package hk.zenrotec.gogodriver.data.delivery

import Md.C_2
import Md.J_2
import Md.O_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2

class DistrictJsonAdapter(
    moshi: J_2,
) : r_2<District>() {
    /**
     * Each name's position here is its branch number in fromJson, so the order must stay in step.
     */
    private val options: u_2 =
        u_2.a("rgn_id", "name_en_us", "name_zh_hk", "regions")

    private val intAdapter: r_2<Int> = moshi.b(
        Int::class.java, emptySet(), "key"
    )

    private val stringAdapter: r_2<String> = moshi.b(
        String::class.java, emptySet(), "enName"
    )

    private val listOfRegionAdapter: r_2<List<Region>> = run {
        val dataType = O_2.f(
            List::class.java, Region::class.java
        )
        moshi.b(dataType, emptySet(), "regions")
    }

    override fun fromJson(reader: w_2): District {
        reader.c();
        // These stay null until their field is read, which is how missing fields are detected.
        var key: Int? = null; var enName: String? = null
        var zhHkName: String? = null
        var regions: List<Region>?  = null

        // If a name repeats, the later value overwrites the earlier one.
        while (reader.i()) {
            when (reader.H0(options)) {
                -1 -> { reader.J0(); reader.K0() }
                // An explicit JSON null fails at once, while a field that is absent fails only
                // after the object closes.
                0 -> key = intAdapter.fromJson(reader)?:
                    throw  f_2.m(
                        "key", "rgn_id", reader
                    )
                1 -> enName = stringAdapter.fromJson(reader)?:
                    throw  f_2.m(
                        "enName", "name_en_us", reader
                    )
                2 -> zhHkName = stringAdapter.fromJson(reader)?:
                    throw  f_2.m(
                        "zhHkName", "name_zh_hk", reader
                    )
                3 -> regions = listOfRegionAdapter.fromJson(reader)?:
                    throw  f_2.m(
                        "regions", "regions", reader
                    )
            }
        }
        reader.f()
        // All four fields are required, and the error names both the property and its JSON key.
        return District(key ?: throw f_2.g(
            "key", "rgn_id", reader),
            enName ?: throw f_2.g(
                "enName", "name_en_us", reader),
            zhHkName ?: throw f_2.g(
                "zhHkName", "name_zh_hk", reader),
            regions ?: throw f_2.g(
                "regions", "regions", reader))
    }

    override fun toJson(writer: C_2, value_: District?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order that uses the same names fromJson reads.
        writer.c()
        writer.k("rgn_id")
        intAdapter.toJson(writer, value_.key); writer.k("name_en_us")
        stringAdapter.toJson(writer, value_.enName)
        writer.k("name_zh_hk"); stringAdapter.toJson(
            writer, value_.zhHkName)
        writer.k("regions");
        listOfRegionAdapter.toJson(
            writer, value_.regions)
        writer.g()
    }

    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(")
        append("District")
        append(')')
    }
}
