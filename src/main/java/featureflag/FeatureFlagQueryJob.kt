/*
 * Loads the stored feature flag rows for the given flags. It builds an IN query with one
 * placeholder per key and runs it through Room's suspending helper on the DAO's database.
 */
package featureflag

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import featureflag.store.FeatureFlagQuery
import featureflag.store.db

class FeatureFlagQueryJob(
    private val featureFlagManager: FeatureFlagManager,
    private val flags: Array<out FeatureFlag>
) {
    suspend fun run(): Any? {
        val dao = featureFlagManager.database.featureFlagDao()
        val keys = ArrayList<String>(flags.size)
        for (flag in flags) {
            keys.add(flag.key)
        }
        // Select the stored flags whose key is one of the requested keys
        val builder = StringBuilder()
        builder.append("SELECT * FROM FeatureFlagData WHERE `key` in (")
        // Appends one ? per key, separated by commas; three flags give "in (?,?,?)".
        appendPlaceholders(builder, keys.size)
        val sql = builder.append(")").toString()
        return performSuspending(dao.db, true, true, FeatureFlagQuery(1, sql, keys))
    }
}
