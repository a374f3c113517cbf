/*
 * Adapts the static Sendbird Chat SDK to SendbirdInterface: each method passes its arguments to
 * one SDK call and hands the SDK's callback results to the caller's lambda unchanged. The class
 * holds no state; the session lives inside SendbirdChat, so init must run before connect and
 * before the calls that need a connected user.
 */
package hk.zenrotec.gogovanchat

import chat.cache.LocalCacheConfig
import android.content.Context
import com.sendbird.android.LogLevel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.InitParams
import com.sendbird.android.user.User

class SendbirdConnector: SendbirdInterface {
    override fun init(
        appId: String,
        context: Context
    ) {
        // Warnings and above are logged and the local message cache uses default settings; because
        // the result callbacks are empty, callers cannot learn whether or when init finished.
        return SendbirdChat.init(
            InitParams(
                appId = appId,
                context = context,
                logLevel = LogLevel.WARN,
                localCacheConfig = LocalCacheConfig()
            ),
            // Initialization results are not acted upon.
            object : InitResultHandler {
                override fun onInitFailed(e: SendbirdException) {
                }

                override fun onInitSucceed() {
                }

                override fun onMigrationStarted() {
                }
            }
        )
    }

    override fun connect(
        uid: String,
        handler: (User?, SendbirdException?) -> Unit
    ) {
        // The SDK's user and exception are passed on as given, so the handler must check which of
        // the two is null.
        SendbirdChat.connect(userId = uid) { user, e ->
            handler(user,e)
        }
    }

    // communication related

    override fun createGroupChannel(
        params: GroupChannelCreateParams,
        handler: (GroupChannel?, SendbirdException?) -> Unit
    ) {
        return GroupChannel.createChannel(
            params
        ) { d, f ->
            handler(d,f)
        }

    }

    override fun addChannelHandler(
        identifier: String,
        handler: GroupChannelHandler
    ) {
        return SendbirdChat.addChannelHandler(identifier, handler)
        
    }

    override fun removeAllChannelHandlers() {
        // Drops every channel handler, whatever identifier addChannelHandler used.
        SendbirdChat.removeAllChannelHandlers()
    }

    override fun updateCurrentUserInfo(
        nickname: String,
        profileUrl: String?,
        handler: (SendbirdException?) -> Unit
    ) {
        SendbirdChat.updateCurrentUserInfo(nickname, profileUrl ,handler);
    }

    override fun disconnect(handler: () -> Unit) {
        SendbirdChat.disconnect {
            handler()
        }
    }

}
