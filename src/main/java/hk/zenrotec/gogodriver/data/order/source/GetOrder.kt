/*
 * Reads one order by id from the local order history table, returning null when no row matches.
 */
package hk.zenrotec.gogodriver.data.order.source

import com.j256.ormlite.dao.Dao
import hk.zenrotec.gogodriver.data.order.CompleteOrder

 suspend fun OrderRequestRepository2.getOrder(id: Int): CompleteOrder? {
        return (dbHelper.orderHistoryDao as Dao<CompleteOrder, Int>).queryForId(id)
    }
