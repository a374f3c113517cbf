/*
 * Within one database transaction, writes every PendingDeliveryOrder in the list, unchanged,
 * through its DAO with createOrUpdate.
 */
package hk.zenrotec.gogodriver.data.topup.source

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import java.sql.SQLException

object PendingTransactionHistoryStore {
    @JvmStatic
    @Throws(SQLException::class)
    fun runInTransaction(list: List<PendingDeliveryOrder>, pendingDeliveryOrderDao: Dao<PendingDeliveryOrder, out Any?>) {
        for (pendingDeliveryOrder in list) {
            // An order whose id already has a row replaces that row; otherwise a new row is
            // inserted.
            pendingDeliveryOrderDao.createOrUpdate(pendingDeliveryOrder)
        }
    }
}

suspend fun TopUpRepository2.storeLocalPendingTransactionHistory(list: List<PendingDeliveryOrder>) {
    val pendingDeliveryOrderDao = dbHelper.pendingDeliveryOrderDao
    val database = dbHelper.connectionSource
    // If any write fails, all earlier writes from this list are undone.
    TransactionManager.callInTransaction(database) {
        PendingTransactionHistoryStore.runInTransaction(list, pendingDeliveryOrderDao)
    }
}
