package featureflag

import featureflag.store.FeatureFlagQuery
import app.binding.adapters.h_2
import app.binding.adapters.m

class FeatureFlagQueryJob(
    private val featureFlagManager: FeatureFlagManager,
    private val flags: Array<out FeatureFlag>
) {
    suspend fun run(): Any? {
        val dao = featureFlagManager.database.featureFlagDao()
        // Keys keep the order of flags; the list is presized to the flag count.
        val keys = ArrayList<String>(flags.size)
        for (flag in flags) {
            keys.add(flag.key)
        }
        // Select the stored flags whose key is one of the requested keys
        val builder = StringBuilder()
        // Backquotes stop the column name key being read as an SQL keyword.
        builder.append("SELECT * FROM FeatureFlagData WHERE `key` in (")
        m.a(keys.size, builder)
        val sql = builder.append(")").toString()
        return h_2.d(dao.db, FeatureFlagQuery(1, sql, keys), true, true)
    }
}
