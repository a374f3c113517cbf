/*
 * Checks the Moshi JSON adapters of three config types with a plain Moshi built without any added
 * factories. Each test parses or writes a literal JSON string and compares the fields or the whole
 * object.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The generated adapters of the server configuration read the server's snake_case keys and
 * reject a payload without its required flag.
 */
class ServerConfigAdaptersTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsMoveDoorToDoorConfigWithSnakeCaseKeys() {
        // The unknown key is skipped, and need_2_carts_at_dropoff fills need2CartsAtDropoff; the
        // integer 30 reads back as 30.0.
        val config = moshi.adapter(MoveDoorToDoorConfig::class.java).fromJson(
            """{"enabled":true,"value":{"quotation":120.5,"need_2_carts_at_dropoff":30,"unknown":1}}"""
        )!!
        assertTrue(config.enabled)
        assertEquals(120.5, config.value!!.quotation!!, 0.0)
        assertEquals(30.0, config.value!!.need2CartsAtDropoff!!, 0.0)
        // A key absent from the payload leaves its nullable field null instead of failing.
        assertNull(config.value!!.need1CartAtPickup)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsMoveDoorToDoorConfigWithoutEnabled() {
        // value may be null, but enabled may not be absent: its missing key throws
        // JsonDataException.
        moshi.adapter(MoveDoorToDoorConfig::class.java).fromJson("""{"value":null}""")
    }

    @Test
    fun writesAndReadsBackAdditionalHourItemConfig() {
        val adapter = moshi.adapter(AdditionalHourItemConfig::class.java)
        val json = adapter.toJson(AdditionalHourItemConfig(maxValue = 4, charge = 80))
        // Writing uses the snake_case key max_value, and reading that output back must give an
        // equal object.
        assertTrue(json, json.contains("\"max_value\":4"))
        assertEquals(AdditionalHourItemConfig(4, 80), adapter.fromJson(json))
    }

    @Test
    fun readsCargoInsuranceTiers() {
        val config = moshi.adapter(CargoInsuranceConfig::class.java).fromJson(
            """{"enabled":false,"value":{"tier10":12.5,"tier43":null}}"""
        )!!
        assertEquals(false, config.enabled)
        assertEquals(12.5, config.value!!.tier10!!, 0.0)
        // An explicit JSON null is accepted for a tier, unlike the null enabled in the last test.
        assertNull(config.value!!.tier43)
    }

    @Test(expected = JsonDataException::class)
    fun rejectsAdditionalHourChargesWithNullEnabled() {
        moshi.adapter(AdditionalHourChargesConfig::class.java).fromJson("""{"enabled":null}""")
    }
}
