/*
 * Runs one SQL statement on a connection, binds the keys to placeholders, and maps every result
 * row to a FeatureFlagData by column name.
 */
package featureflag.store

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection

class FeatureFlagQuery(
    val queryIndex: Int, 
    val sql: String, 
    val keys: ArrayList<String>
) : Function1<SQLiteConnection, ArrayList<FeatureFlagData>> {


    override fun invoke(_connection: SQLiteConnection): ArrayList<FeatureFlagData> {
        val stmt = _connection.prepare(sql)
        return try {
            var bindIndex = 1
            // Keys bind in list order from index 1, so keys ["a", "b"] fill placeholders 1 and 2;
            // the list length must match the number of placeholders in sql.
            for (key in keys) {
                stmt.bindText(bindIndex++, key)
            }
            val keyIdx = getColumnIndex(stmt, "key")
            val treatmentIdx = getColumnIndex(stmt, "treatment")
            val configIdx = getColumnIndex(stmt, "config")
            val forceIdx = getColumnIndex(stmt, "force")
            val dataList = arrayListOf<FeatureFlagData>()
            // Each step moves to the next row until none are left; an empty result gives an empty
            // list.
            while (stmt.step()) {
                dataList.add(
                    FeatureFlagData(
                        key = stmt.getText(keyIdx),
                        treatment = stmt.getText(treatmentIdx),
                        config = stmt.getText(configIdx),
                        force = stmt.getLong(forceIdx).toInt() != 0
                    )
                )
            }
            dataList
        } finally {
            // Runs even when binding or reading throws, so the prepared statement is always
            // released.
            stmt.close()
        }
    }
}
