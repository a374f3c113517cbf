/*
 * Stores EpodSubmission rows in the epod_submissions table of a Room database and reads them back.
 * Two adapters are built once in init: one holds an insert-or-replace over all six columns, and
 * the other holds a delete keyed on order_uuid. insert and delete run these adapters inside a
 * blocking write transaction. all runs a read-only query and maps each row back into an
 * EpodSubmission. The two companion functions run the same adapters on a connection the caller
 * already holds, so the writes can join a wider transaction.
 */
package hk.zenrotec.gogodriver.data.delivery

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class EpodSubmissionDao_Impl(
  __db: RoomDatabase,
) : EpodSubmissionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEpodSubmission: EntityInsertAdapter<EpodSubmission>

  private val __deleteAdapterOfEpodSubmission: EntityDeleteOrUpdateAdapter<EpodSubmission>
  init {
    this.__db = __db
    this.__insertAdapterOfEpodSubmission = object : EntityInsertAdapter<EpodSubmission>() {
      // With OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
      // failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `epod_submissions` (`order_uuid`,`order_tid`,`photo_path`,`signature_path`,`transport`,`waypoint_index`) VALUES (?,?,?,?,?,?)"

      // Placeholders are numbered from 1 and follow the column order of the query, so each index
      // must match its column or values land in the wrong place.
      protected override fun bind(statement: SQLiteStatement, entity: EpodSubmission) {
        statement.bindText(1, entity.orderUUID)
        statement.bindText(2, entity.orderTID)
        statement.bindText(3, entity.photoPath)
        statement.bindText(4, entity.signaturePath)
        // SQLite has no boolean type, so transport is stored as 1 for true, 0 for false and NULL
        // when unknown, and all() reverses this mapping.
        val _tmpTransport: Int? = entity.transport?.let { _tmp -> if (_tmp) 1 else 0 }
        if (_tmpTransport == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpTransport.toLong())
        }
        statement.bindLong(6, entity.waypointIndex.toLong())
      }
    }
    this.__deleteAdapterOfEpodSubmission = object : EntityDeleteOrUpdateAdapter<EpodSubmission>() {
      // Only order_uuid is bound, so every other field of the submission passed to delete is
      // ignored.
      protected override fun createQuery(): String = "DELETE FROM `epod_submissions` WHERE `order_uuid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EpodSubmission) {
        statement.bindText(1, entity.orderUUID)
      }
    }
  }

  /**
   * performBlocking is called with isReadOnly false and inTransaction true, and it blocks the
   * calling thread until the write finishes.
   */
  public override fun insert(submission: EpodSubmission): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfEpodSubmission.insert(_connection, submission)
  }

  public override fun delete(submission: EpodSubmission): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfEpodSubmission.handle(_connection, submission)
  }

  public override fun all(): List<EpodSubmission> {
    val _sql: String = "SELECT * FROM epod_submissions"
    // The query is read-only and runs outside a transaction, and the finally block closes the
    // statement even if a column lookup throws.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before stepping, so the code does not
        // depend on the column order that SELECT * returns, and a missing column throws here.
        val _columnIndexOfOrderUUID: Int = getColumnIndexOrThrow(_stmt, "order_uuid")
        val _columnIndexOfOrderTID: Int = getColumnIndexOrThrow(_stmt, "order_tid")
        val _columnIndexOfPhotoPath: Int = getColumnIndexOrThrow(_stmt, "photo_path")
        val _columnIndexOfSignaturePath: Int = getColumnIndexOrThrow(_stmt, "signature_path")
        val _columnIndexOfTransport: Int = getColumnIndexOrThrow(_stmt, "transport")
        val _columnIndexOfWaypointIndex: Int = getColumnIndexOrThrow(_stmt, "waypoint_index")
        val _result: MutableList<EpodSubmission> = mutableListOf()
        while (_stmt.step()) {
          val _item: EpodSubmission
          val _tmpOrderUUID: String
          _tmpOrderUUID = _stmt.getText(_columnIndexOfOrderUUID)
          val _tmpOrderTID: String
          _tmpOrderTID = _stmt.getText(_columnIndexOfOrderTID)
          val _tmpPhotoPath: String
          _tmpPhotoPath = _stmt.getText(_columnIndexOfPhotoPath)
          val _tmpSignaturePath: String
          _tmpSignaturePath = _stmt.getText(_columnIndexOfSignaturePath)
          val _tmpTransport: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfTransport)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTransport).toInt()
          }
          _tmpTransport = _tmp?.let { it != 0 }
          val _tmpWaypointIndex: Int
          _tmpWaypointIndex = _stmt.getLong(_columnIndexOfWaypointIndex).toInt()
          _item =
              EpodSubmission(_tmpOrderUUID,_tmpOrderTID,_tmpPhotoPath,_tmpSignaturePath,_tmpTransport,_tmpWaypointIndex)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column maps directly to a String, an Int or a nullable
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** The write of [insert] on a connection that the caller holds. */
    @JvmStatic
    public fun insertSubmission(dao: EpodSubmissionDao_Impl, submission: EpodSubmission, connection: SQLiteConnection) {
      dao.__insertAdapterOfEpodSubmission.insert(connection, submission)
    }

    /** The write of [delete] on a connection that the caller holds. */
    @JvmStatic
    public fun deleteSubmission(dao: EpodSubmissionDao_Impl, submission: EpodSubmission, connection: SQLiteConnection) {
      dao.__deleteAdapterOfEpodSubmission.handle(connection, submission)
    }
  }
}
