package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import hk.zenrotec.gogodriver.data.DbHelper

/**
 * The driver's on-device store: the app context and the database helper whose driver tables
 * DriverRepository2 reads and writes. DriverRepositoryModule provides it; no caller reads a
 * member of it yet.
 */
class DriverLocalDataSource(
    val context: Context,
    val dbHelper: DbHelper
)
