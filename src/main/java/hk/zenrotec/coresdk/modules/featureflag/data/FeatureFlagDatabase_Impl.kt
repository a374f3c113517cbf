/*
 * Backs the feature flag database with one table, FeatureFlagData. Its data access object is
 * created on first request and bound to this database. The open delegate, the invalidation tracker
 * and table clearing all work on that one table. No type converters or automatic migrations are
 * declared, so version upgrades depend only on the manual migration added in the database builder.
 */
package hk.zenrotec.coresdk.modules.featureflag.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import featureflag.store.FeatureFlagDao
import featureflag.store.FeatureFlagDaoImpl
import featureflag.store.FeatureFlagOpenDelegate
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FeatureFlagDatabase_Impl : FeatureFlagDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one data access
   * object.
   */
  private val lazyDao: Lazy<FeatureFlagDao> = lazy {
    FeatureFlagDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return FeatureFlagOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only FeatureFlagData is tracked for change notifications, since the empty maps declare no
    // shadow tables and no views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FeatureFlagData")
  }

  public override fun clearAllTables(): Unit {
    // Deletes rows only from FeatureFlagData, the same single table the tracker watches.
    super.performClear(false, "FeatureFlagData")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // An empty list records that the data access object needs no type converters.
    _typeConvertersMap.put(FeatureFlagDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Both auto-migration hooks return empty collections, so the 1-to-2 step comes only from the
   * migration in the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun featureFlagDao(): FeatureFlagDao = lazyDao.value
}
