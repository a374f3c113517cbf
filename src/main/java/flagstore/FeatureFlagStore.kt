package flagstore

import featureflag.FeatureFlagManager
import featureflag.FlagWithConfig
import featureflag.store.FeatureFlagData

/**
 * The feature-flag debug page's access to the flags [featureFlagManager] keeps in its database.
 * Flags the page saves are stored as forced rows (FeatureFlagData.force).
 */
class FeatureFlagStore(private val featureFlagManager: FeatureFlagManager) {

    /** Brings every flag of the app into the database, so the page can list them. */
    suspend fun initialize() {
        featureFlagManager.syncAllFlags()
    }

    /** Whether values saved from the page are in force: some stored row is forced. */
    suspend fun isEnabled(): Boolean =
        featureFlagManager.database.featureFlagDao().getAll().any { it.force }

    /** Stores [flags] (key to value) as forced rows, replacing the rows of the same keys. */
    suspend fun saveFlags(flags: Map<String, FlagWithConfig>) {
        val rows = flags.map { (key, flag) -> FeatureFlagData(key, flag.treatment, flag.config, true) }
        featureFlagManager.database.featureFlagDao().insert(*rows.toTypedArray())
    }
}
