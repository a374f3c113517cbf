/*
 * A data-access operation chosen by an integer type. Type 0 deletes channels in a transaction on a
 * BaseChannelDao, type 1 upserts users, and any other value replaces users on a UserDao.
 */
package app.channel

import dao.DaoOperationHelper
import dao.UserDao
import jobs.DeleteChannelsBlock
import kotlin.jvm.internal.H_2
import logging.LogCategory
import logging.Logger
import manager.BaseChannelDao
import util.DbUtils
import java.util.ArrayList

class UserDaoOperation(
    private val operationType: Int,
    private val userCacheParamsList: ArrayList<*>
) : DaoOperation {

    override fun perform(daoOperationHelper: DaoOperationHelper): Any? =
        when (operationType) {
            // For this type the list holds channel URLs, which ChannelDataSource.deleteChannels
            // passes in; an empty list returns 0 without opening a transaction.
            0 -> {
                val db = daoOperationHelper as BaseChannelDao
                Logger.verbose(LogCategory.DB, ">> BaseChannelDaoImpl::deleteAll(), size=" + userCacheParamsList.size)

                if (userCacheParamsList.isNotEmpty()) {
                    (DbUtils.runInTransaction(null, DeleteChannelsBlock(userCacheParamsList, H_2(0), db)) as Number).toInt()
                } else {
                    0
                }
            }

            // The helper must be the DAO type that matches the operation, or the cast throws
            // ClassCastException.
            1 -> {
                val db = daoOperationHelper as UserDao
                db.upsertUsers(userCacheParamsList)
            }
            else -> {
                val db = daoOperationHelper as UserDao
                db.replaceUsers(userCacheParamsList)
            }
        }
}
