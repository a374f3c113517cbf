/*
 * Keeps class-keyed initializers and providers, plus migrations grouped by start version, in one
 * map, and packs the map's values into an InitializerArray on build.
 */
package app.database

import android.util.Log
import app.binding.adapters.ClassNames
import db.migration.DatabaseMigration
import initializer.Initializer
import initializer.InitializerArray
import reflection.ClassKey
import java.util.LinkedHashMap
import java.util.TreeMap

class InitializerRegistry(kind: Int) {

  // Kind 3 keeps entries in access order; any unknown kind gets a presized map.
  val entries: LinkedHashMap<Any?, Any?> = when (kind) {
    1 -> LinkedHashMap()
    2 -> LinkedHashMap()
    3 -> LinkedHashMap(0, 0.75f, true)
    else -> LinkedHashMap((78 / 0.75f + 1.0f).toInt())
  }

  fun addProvider(clazz: Class<*>?, provider: Provider?) {
    if (provider == null) {
      throw NullPointerException("provider")
    }
    // A second provider for the same class replaces the first without error.
    entries[clazz] = provider
  }

  fun addInitializer(clazz: ClassKey, initializer: (Any?) -> Any?) {
    // Unlike addProvider, a repeated key is rejected, and the first entry stays in place.
    if (entries.containsKey(clazz)) {
      throw IllegalArgumentException(
        "A `initializer` with the same `clazz` has already been added: " +
          ClassNames.nameOf(clazz) + "."
      )
    }
    entries[clazz] = Initializer(clazz, initializer)
  }

  fun addMigration(migration: DatabaseMigration) {
    val startEntries = entries.getOrPut(migration.startVersion) {
      TreeMap<Int, DatabaseMigration>()
    } as TreeMap<Int, DatabaseMigration>
    // When the start and end versions are both the same, the new migration replaces the old one
    // after a warning.
    if (startEntries.containsKey(migration.endVersion)) {
      Log.w(
        "ROOM", "Overriding migration ${startEntries[migration.endVersion]}" +
          " with $migration"
      )
    }
    startEntries[migration.endVersion] = migration
  }

  fun build(): InitializerArray {
    // Each value is cast to Initializer, in the map's iteration order.
    return InitializerArray(*entries.values.map { it as Initializer }
      .toTypedArray())
  }
}
