package featureflag.store

import androidx.room.K_2

class FeatureFlagDaoImpl(
    val __db: K_2
) {

    /**
     * One adapter instance writes FeatureFlagData rows with insert-or-replace.
     */
    val __insertAdapterOfFeatureFlagData = FeatureFlagInsertAdapter();
}
