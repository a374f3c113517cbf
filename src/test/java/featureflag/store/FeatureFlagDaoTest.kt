/*
 * Tests the feature-flag DAO against a Room database that lives only in memory: each test opens a
 * fresh one and closes it afterwards, so stored rows never carry over between tests.
 */
package featureflag.store

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feature flag store writes rows by key, replaces a stored key and reads rows back by key.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagDaoTest {
    private lateinit var database: FeatureFlagDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the runBlocking calls on the test thread reach Room without
        // Room's main-thread check refusing them.
        database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            FeatureFlagDatabase::class.java
        ).allowMainThreadQueries().build()
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun insertReplacesByKeyAndReadsBack() = runBlocking {
        val dao = database.featureFlagDao()
        // A new in-memory database starts with no rows.
        assertEquals(emptyList<FeatureFlagData>(), dao.getAll())

        dao.insert(FeatureFlagData("a", "on", "{}", false), FeatureFlagData("b", "off", "", true))
        // Key "a" is inserted again with other values; the count of 2 that follows shows this
        // insert replaced the row instead of adding one.
        dao.insert(FeatureFlagData("a", "off", "{\"x\":1}", true))

        assertEquals(2, dao.getAll().size)
        assertEquals(FeatureFlagData("a", "off", "{\"x\":1}", true), dao.observeFlag("a").first())
        // A key with no row gives null instead of throwing.
        assertNull(dao.observeFlag("missing").first())
        // Only keys that have rows come back, so "missing" drops out of the result.
        assertEquals(listOf("b"), dao.observeFlags(listOf("b", "missing")).first().map { it.key })
    }
}
