/*
 * Declares the chat operations the app needs from Sendbird, so code can depend on this contract
 * rather than on the SDK itself; SendbirdConnector is one implementation.
 */
package hk.zenrotec.gogovanchat

import android.content.Context
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.user.User

interface SendbirdInterface {
    fun createGroupChannel(params: GroupChannelCreateParams, handler: (GroupChannel?, SendbirdException?) -> Unit)
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler)
    /**
     * Results come back asynchronously through the handler with a nullable user and exception.
     */
    fun connect(uid: String, handler:(User?, SendbirdException?) -> Unit)
    fun init(appId: String, context: Context)
    fun removeAllChannelHandlers()
    fun updateCurrentUserInfo(nickname: String, profileUrl: String?, handler: (SendbirdException?) -> Unit)
    fun disconnect(handler:() -> Unit)
}
