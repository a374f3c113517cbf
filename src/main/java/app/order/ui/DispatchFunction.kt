/*
 * Implements one shared (Any?) -> Any? function whose branch is chosen by the caseId given at
 * construction, so a single class serves as formatter, field reader, database query and mapper
 * lambda. Each call casts its argument to the type the chosen case expects, so a wrongly typed
 * argument throws ClassCastException instead of yielding null. The database cases prepare a
 * statement on the given connection and close it in a finally block, so it is closed even when a
 * step throws. Cases 5 and 6 work as a pair: 5 yields the message's instruction or a "not_found"
 * marker, and 6 tests for that marker.
 */
package app.order.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.firebase.messaging.RemoteMessage
import featureflag.store.FeatureFlagData
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegions
import hk.zenrotec.gogodriver.data.delivery.Region
import hk.zenrotec.gogodriver.data.delivery.Territory
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.TrafficJTIItem
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.topup.IncludedTypes
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2

/** Shared single-argument function whose behaviour is selected by [caseId]. */
class DispatchFunction(val caseId: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            // For example, destination "A" and time 12 give "- To A: 12 minutes \n", with a space
            // before the newline; OrderRequestViewModel2.toHelper joins these lines with no
            // separator.
            val item = value as TrafficJTIItem
            "- To ${item.destination}: ${item.time} minutes \n"
        }
        1 -> {
            val region = value as Region
            region.key
        }
        2 -> {
            val region = value as Region
            region.name
        }
        5 -> {
            val remoteMessage = value as RemoteMessage
            // A missing "instruction" key yields the literal "not_found", and case 6 then maps it
            // to false.
            remoteMessage.data["instruction"] ?: "not_found"
        }
        6 -> {
            val instruction = value as String
            instruction != "not_found"
        }
        7 -> {
            val connection = value as SQLiteConnection
            // Deletes every row and returns Unit.
            val statement = connection.prepare("DELETE FROM FeatureFlagData")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        8 -> {
            val connection = value as SQLiteConnection
            // Returns only rows whose force column equals 1; case 9 selects the same rows through
            // a bound parameter, and case 10 reads all rows.
            val statement = connection.prepare("SELECT * FROM FeatureFlagData WHERE force = 1")
            try {
                // Column indexes are resolved by name once, before stepping, so a missing column
                // throws before any row is read.
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val treatmentIndex = getColumnIndexOrThrow(statement, "treatment")
                val configIndex = getColumnIndexOrThrow(statement, "config")
                val forceIndex = getColumnIndexOrThrow(statement, "force")
                val list = ArrayList<FeatureFlagData>()
                // An empty result gives an empty list, never null.
                while (statement.step()) {
                    val key = statement.getText(keyIndex)
                    val treatment = statement.getText(treatmentIndex)
                    val config = statement.getText(configIndex)
                    // force is read as an integer, and any non-zero value maps to true.
                    val force = statement.getLong(forceIndex).toInt() != 0
                    list.add(FeatureFlagData(key, treatment, config, force))
                }
                list
            } finally {
                statement.close()
            }
        }
        9 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM FeatureFlagData WHERE `force` = ?")
            try {
                // Parameter indexes start at 1; binding 1 here selects the forced rows.
                statement.bindLong(1, 1L)
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val treatmentIndex = getColumnIndexOrThrow(statement, "treatment")
                val configIndex = getColumnIndexOrThrow(statement, "config")
                val forceIndex = getColumnIndexOrThrow(statement, "force")
                val list = ArrayList<FeatureFlagData>()
                while (statement.step()) {
                    val key = statement.getText(keyIndex)
                    val treatment = statement.getText(treatmentIndex)
                    val config = statement.getText(configIndex)
                    val force = statement.getLong(forceIndex).toInt() != 0
                    list.add(FeatureFlagData(key, treatment, config, force))
                }
                list
            } finally {
                statement.close()
            }
        }
        10 -> {
            val connection = value as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM FeatureFlagData")
            try {
                val keyIndex = getColumnIndexOrThrow(statement, "key")
                val treatmentIndex = getColumnIndexOrThrow(statement, "treatment")
                val configIndex = getColumnIndexOrThrow(statement, "config")
                val forceIndex = getColumnIndexOrThrow(statement, "force")
                val list = ArrayList<FeatureFlagData>()
                while (statement.step()) {
                    val key = statement.getText(keyIndex)
                    val treatment = statement.getText(treatmentIndex)
                    val config = statement.getText(configIndex)
                    val force = statement.getLong(forceIndex).toInt() != 0
                    list.add(FeatureFlagData(key, treatment, config, force))
                }
                list
            } finally {
                statement.close()
            }
        }
        11 -> {
            val statement = value as SQLiteStatement
            // Steps the caller's statement once and returns whether it produced a row; the
            // statement is not closed here.
            statement.step()
        }
        12 -> {
            val statement = value as SQLiteStatement
            buildList {
                while (statement.step()) {
                    // Reads only column 0 of each row and truncates the Long to Int; this case
                    // does not close the statement either.
                    add(statement.getLong(0).toInt())
                }
            }
        }
        13 -> {
            val sequence = value as Sequence<*>
            // Returns a new iterator over the given sequence.
            sequence.iterator()
        }
        14 -> value
        // True only when the argument is null.
        15 -> value == null
        20 -> {
            val list = value as List<Territory>?
            DeliveryRegions.init(list!!)
            Unit
        }
        // Ignores its argument and builds a 300 ms fade in paired with a 300 ms fade out.
        21 -> fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300))
        // Cases 26 to 28 and else only cast the value and forward it to a static mapper.
        26 -> OrderRequest.mapWaypoint(value as Waypoint)
        27 -> TopUpRepository2.mapOrderTransaction(value as IncludedTypes.OrderTransaction)
        28 -> TopUpRepository2.mapWalletRequest(value as IncludedTypes.WalletRequest)
        else -> TopUpRepository2.mapCpfContribution(value as IncludedTypes.CpfContribution)
    }
}
