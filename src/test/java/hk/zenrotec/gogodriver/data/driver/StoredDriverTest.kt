/*
 * Saves a Driver through the app's repository, then reads the first driver row straight from the
 * ORMLite DAO, so each test sees what a stored driver becomes after the database round trip.
 * saveDriverToDatabase returns a job, and runBlocking joins it, so the read runs only after the
 * write ends. The after-test hook waits for pending calls and then empties the driver table, which
 * every test shares.
 */
package hk.zenrotec.gogodriver.data.driver

import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.data.DateStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The driver that sign-in saves (DriverRepository2.saveDriverToDatabase) is the one the start reads back (AppInitializer). */
@RunWith(RobolectricTestRunner::class)
class StoredDriverTest {
    /**
     * Read again on each use, from the running Robolectric application; the cast to
     * app.core3.AppComponent gives access to the repository and the database helper.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as ZenroTecDriverApplication).applicationComponent as app.core3.AppComponent

    // The database outlives each test (ORMLite's shared helper): the saved driver goes, so that no later start finds it.
    @After fun letRequestsEnd() { hk.zenrotec.gogodriver.start.PendingCalls.awaitEnd(); component.dbHelper.get().driverDao.deleteBuilder().delete() }

    /**
     * queryForFirst returns null on an empty table, so the non-null assertion fails the test when
     * the save wrote nothing.
     */
    private fun savedAndReadBack(driver: Driver): Driver {
        runBlocking { component.getDriverRepository().saveDriverToDatabase(driver).join() }
        return component.dbHelper.get().driverDao.queryBuilder().queryForFirst()!!
    }

    @Test fun theMemberTypeAndTierFollowTheStoredValues() {
        // The raw strings "tier1" and "gold" must read back as MEMBER_TYPE_TIER1 and
        // MEMBERSHIP_TIER_GOLD; comparing them as one pair reports both values on a mismatch.
        val read = savedAndReadBack(Driver(id = 7, accessToken = "token", rawMemberType = "tier1", rawMembershipTier = "gold"))
        assertEquals(MemberType.MEMBER_TYPE_TIER1 to MembershipTier.MEMBERSHIP_TIER_GOLD, read.memberType to read.membershipTier)
    }

    @Test fun aLicenceExpiryWithoutADateIsReadBackWithoutADate() {
        val read = savedAndReadBack(Driver(id = 7, accessToken = "token", licenseExpiry = DateStatus(null, "not_yet_uploaded")))
        assertEquals("not_yet_uploaded", read.licenseExpiry!!.status)
        assertNull(read.licenseExpiry!!.value)
    }
}
