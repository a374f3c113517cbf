package hk.zenrotec.gogodriver.data

import android.content.ContextWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's database helper upgrades a database that an older version of the app left on the phone. */
@RunWith(RobolectricTestRunner::class)
class DbHelperUpgradeTest {
    @get:Rule val folder = TemporaryFolder()

    // A database file of its own, apart from the one that the app's shared helper keeps open.
    private fun ownDatabase(): ContextWrapper {
        val dir = folder.newFolder()
        return object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getDatabasePath(name: String) = File(dir, name)
        }
    }

    @Test fun aDatabaseOlderThanVersion24UpgradesToTheCurrentVersion() {
        val context = ownDatabase()
        // The current tables taken back to version 23: without the tables that later versions create, and with
        // the orders' cancel reason column that version 24 moves to the reasons table.
        DbHelper(context).apply {
            writableDatabase.apply {
                listOf("order_reason", "business_license", "waypoint_epod_photo", "payment_methods", "stripe_customers", "driver_subscription")
                    .forEach { execSQL("DROP TABLE `$it`") }
                execSQL("ALTER TABLE `order_requests` ADD COLUMN `cancel_reason` VARCHAR")
                version = 23
            }
            close()
        }
        val upgraded = DbHelper(context)
        assertEquals(DbHelper.VERSION, upgraded.writableDatabase.version)
        assertEquals(0L, upgraded.reasonDao.countOf())
        upgraded.close()
    }

    @Test fun aDatabaseOfVersion60GetsTheWaypointsSignatureColumn() {
        val context = ownDatabase()
        // The current tables taken back to version 60: the waypoints without the signature column that 61 adds.
        DbHelper(context).apply {
            writableDatabase.apply {
                execSQL("ALTER TABLE `waypoint` DROP COLUMN `epod_signature`")
                version = 60
            }
            close()
        }
        val upgraded = DbHelper(context)
        assertEquals(0, upgraded.waypointDao.queryRaw("SELECT `epod_signature` FROM `waypoint`").results.size)
        upgraded.close()
    }

    @Test fun aFreshDatabaseHasTheTablesThatUpgradesCreate() {
        val helper = DbHelper(ownDatabase())
        val tables = helper.readableDatabase.rawQuery("SELECT `name` FROM `sqlite_master` WHERE `type` = 'table'", null)
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        assertEquals(emptyList<String>(), listOf("journey", "goods_information", "waypoint_epod_signature") - tables)
        helper.close()
    }
}
