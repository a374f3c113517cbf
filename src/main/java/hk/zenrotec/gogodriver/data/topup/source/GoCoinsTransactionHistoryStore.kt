/*
 * Within a single database transaction, writes each Transaction in the list through the DAO, as a
 * copy with type set to 0.
 */
package hk.zenrotec.gogodriver.data.topup.source

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import hk.zenrotec.gogodriver.data.topup.Transaction
import java.sql.SQLException

object GoCoinsTransactionHistoryStore {
    @JvmStatic
    @Throws(SQLException::class)
    fun runInTransaction(transactionList: List<Transaction>, transactionDao: Dao<Transaction, out Any?>) {
        for (transaction in transactionList) {
            // Rows with an existing id are overwritten rather than duplicated, and the caller's
            // list keeps its original type values.
            transactionDao.createOrUpdate(
                    transaction.copy(type = 0)
            )
        }
    }
}

suspend fun TopUpRepository2.storeLocalGoCoinsTransactionHistory(transactionList: List<Transaction>) {
    val transactionDao = dbHelper.transactionDao
    val database = dbHelper.connectionSource
    // If any write throws, the whole batch is rolled back.
    TransactionManager.callInTransaction(database) {
        GoCoinsTransactionHistoryStore.runInTransaction(transactionList, transactionDao)
    }
}
