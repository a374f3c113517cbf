/*
 * Plain JUnit tests with no Robolectric: they call Moshi and an ORMLite persister directly. The
 * toString checks make sure that lookups return the generated adapters. The other tests pin down
 * how those adapters handle renamed, unknown, missing, null and defaulted keys, and that the
 * earning item's equality agrees with its hash.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import hk.zenrotec.gogodriver.data.net.EstimatedWaitTime
import hk.zenrotec.gogodriver.data.net.NearbyDriversResponse
import hk.zenrotec.gogodriver.data.net.models.DriverEarningItem
import hk.zenrotec.gogodriver.data.order.HistoryOrderCount
import hk.zenrotec.gogodriver.data.persisters.StringMapPersister
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The data layer's generated JSON adapters and its ORMLite persisters, without Android. */
class DataJsonTest {
    /**
     * A Moshi with no added factories; the toString checks below confirm that the lookups give the
     * generated adapters.
     */
    private val moshi = Moshi.Builder().build()

    @Test
    fun generatedAdapterReadsRenamedKeyAndSkipsUnknownOnes() {
        val adapter = moshi.adapter(EstimatedWaitTime::class.java)
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(EstimatedWaitTime)"))
        // The unknown key other, even with an array value, is skipped, and time fills the only
        // property.
        val value = adapter.fromJson("""{"other": [1, 2], "time": 42}""")
        assertEquals(EstimatedWaitTime(42), value)
        // Writing gives back only the time key.
        assertEquals("""{"time":7}""", adapter.toJson(EstimatedWaitTime(7)))
    }

    @Test(expected = JsonDataException::class)
    fun generatedAdapterRejectsMissingRequiredKey() {
        // With count missing, reading fails instead of producing a default.
        moshi.adapter(NearbyDriversResponse::class.java).fromJson("""{"unused": 1}""")
    }

    @Test(expected = JsonDataException::class)
    fun generatedAdapterRejectsNullForNonNullProperty() {
        // An explicit null for count fails as well, not only a missing key.
        moshi.adapter(NearbyDriversResponse::class.java).fromJson("""{"count": null}""")
    }

    @Test
    fun generatedAdapterRoundTrip() {
        val adapter = moshi.adapter(NearbyDriversResponse::class.java)
        val json = adapter.toJson(NearbyDriversResponse(5))
        assertEquals("""{"count":5}""", json)
        assertEquals(NearbyDriversResponse(5), adapter.fromJson(json))
    }

    @Test
    fun stringMapPersisterStoresMapAsJsonAndReadsItBack() {
        val persister = StringMapPersister.singleton
        // The map is stored as a String, which must keep non-ASCII values such as the zh_hk name.
        val stored = persister.javaToSqlArg(null, mutableMapOf("en" to "Central", "zh_hk" to "中環"))
        assertTrue(stored is String)
        @Suppress("UNCHECKED_CAST")
        val read = persister.sqlArgToJava(null, stored, 0) as Map<String, String>
        assertEquals("Central", read["en"])
        assertEquals("中環", read["zh_hk"])
        // A value that is not a map is stored as null rather than throwing.
        assertNull(persister.javaToSqlArg(null, "not a map"))
    }

    @Test
    fun adapterWithDefaultKeepsDefaultWhenKeyIsAbsent() {
        val adapter = moshi.adapter(HistoryOrderCount::class.java)
        assertTrue(adapter.toString().contains("GeneratedJsonAdapter(HistoryOrderCount)"))
        // The absent id takes the default 0, while an id that is present, 9 below, is kept.
        assertEquals(HistoryOrderCount(0, 3, 2), adapter.fromJson("""{"total": 3, "completed": 2}"""))
        assertEquals(HistoryOrderCount(9, 3, 2), adapter.fromJson("""{"id": 9, "total": 3, "completed": 2}"""))
    }

    @Test
    fun equalEarningItemsHashAlike() {
        val a = DriverEarningItem("tips", BigDecimal("12.50"), true)
        val b = DriverEarningItem("tips", BigDecimal("12.50"), true)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        // Amounts 12.50 and 13.50 must give different hashes, so the amount takes part in the
        // hash.
        assertTrue(a.hashCode() != DriverEarningItem("tips", BigDecimal("13.50"), true).hashCode())
    }
}
