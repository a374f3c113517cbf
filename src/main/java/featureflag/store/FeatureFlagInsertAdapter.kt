/*
 * Writes FeatureFlagData rows with INSERT OR REPLACE, so a row whose primary key already exists is
 * replaced; values bind to placeholders 1 to 4 in column order.
 */
package featureflag.store

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class FeatureFlagInsertAdapter : EntityInsertAdapter<FeatureFlagData>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `FeatureFlagData` (`key`,`treatment`,`config`,`force`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FeatureFlagData) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.treatment)
        statement.bindText(3, entity.config)
        // Stores force as 1 or 0; FeatureFlagQuery reads any non-zero value back as true.
        val _tmp = if (entity.force) 1 else 0
        statement.bindLong(4, _tmp.toLong())
    }
}
