package hk.zenrotec.gogodriver.data.net

import Md.JsonAdapter
import Md.JsonReader
import Md.JsonWriter
import Md.Moshi
import Md.Types
import Nd.Util

@Suppress("NestedLambdaShadowedImplicitParameter")
class InsuranceCompaniesBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCompaniesBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The element type is passed explicitly because List's type argument is erased at runtime.
     */
    private val listOfInsuranceCompanyAdapter: JsonAdapter<List<InsuranceCompany>> =
        moshi.adapter(Types.f(List::class.java, InsuranceCompany::class.java), emptySet(),
        "data")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("InsuranceCompaniesBody")
        append(')')
    }

    override fun fromJson(reader: JsonReader): InsuranceCompaniesBody {
        var data_: List<InsuranceCompany>? = null
        reader.c()
        while (reader.i()) {
            when (reader.H0(options)) {
                0 -> {
                    data_ = listOfInsuranceCompanyAdapter.fromJson(reader)
                    // An explicit null list throws, while an empty array still decodes to an empty
                    // list.
                    if (data_ == null) throw Util.m("data_", "data", reader)
                }
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
            }
        }
        reader.f()
        // There is no default, so a payload without "data" fails instead of yielding an empty
        // body.
        return InsuranceCompaniesBody(
            data = data_ ?: throw Util.g("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceCompaniesBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.k("data")
        listOfInsuranceCompanyAdapter.toJson(writer, value_.data)
        writer.g()
    }
}
