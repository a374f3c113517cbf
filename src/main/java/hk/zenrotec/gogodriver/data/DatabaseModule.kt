/*
 * Obtains the ORMLite DbHelper through OpenHelperManager, which shares one helper instance and
 * counts each getHelper call.
 */
package hk.zenrotec.gogodriver.data

import android.content.Context
import com.j256.ormlite.android.apptools.OpenHelperManager

class DatabaseModule() {
    public fun provideDbHelper(
        context: Context,
    ): DbHelper {
        val dbHelper = OpenHelperManager.getHelper(context, DbHelper::class.java)
        return dbHelper
    }
}
