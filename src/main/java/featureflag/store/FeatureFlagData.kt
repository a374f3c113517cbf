package featureflag.store

// Stored in database
@androidx.room.Entity(tableName = "FeatureFlagData")
data class FeatureFlagData(
    @androidx.room.PrimaryKey val key: String,
    val treatment: String,
    val config: String,
    val force: Boolean
)
