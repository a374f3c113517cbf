/*
 * One operation object is keyed by a channel URL and an operation type and serves four interfaces.
 * perform queries a BaseChannelDao: type 1 checks whether the channel exists, and any other type
 * loads the channel. The other three methods pass the URL to library calls or to an exception.
 */
package app.channel

import android.net.Uri
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.E_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import continuations.TaskContinuation
import dao.DaoOperationHelper
import logging.LogCategory
import logging.Logger
import manager.BaseChannelDao

class DbOrPushOperation(
    private val channelUrl: String,
    private val operationType: Int
) : DaoOperation, IBrazeEndpointProvider, TaskContinuation, ObjectConstructor<Any> {

    override fun perform(daoOperationHelper: DaoOperationHelper): Any? {
        val db = daoOperationHelper as BaseChannelDao
        return when (operationType) {
            0 -> {
                db.queryChannel(channelUrl)
            }
            1 -> {
                Logger.verbose(LogCategory.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
                // One or more matching rows give true. A null cursor counts as zero rows and gives
                // false, and use closes the cursor after counting.
                val cursor = db.query(
                    "sendbird_channel_table",
                    "channel_url = ?",
                    null,
                    arrayOf(channelUrl)
                )

                (cursor?.use {
                    it.count
                } ?: 0) > 0
            }
            else -> {
                db.queryChannel(channelUrl)
            }
        }
    }

    /**
     * Always throws, with the channel URL as the message, so no object is ever produced.
     */
    override fun construct(): Any {
        throw JsonIOException(channelUrl)
    }

    /**
     * Passes the given URI and the stored channel URL string to Braze.b.
     */
    override fun getApiEndpoint(uri: Uri): Uri =
        Braze.b(uri, channelUrl)

    /**
     * Operation type 4 selects k and any other type selects e; p0 must be an E_2, or the cast
     * throws.
     */
    override fun then(p0: Any?): Task<*> =
        when (operationType) {
            4 -> {
                FirebaseMessaging.k(channelUrl, p0 as E_2)
            }
            else -> {
                FirebaseMessaging.e(channelUrl, p0 as E_2)
            }
        }
}
