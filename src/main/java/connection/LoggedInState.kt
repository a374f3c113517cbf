/*
 * Represents an established session built from the LogiSuccess command that ended connecting. On
 * login success it copies the login result into the shared connection context, reconciles the
 * changelog timestamp and the cached device-token preferences, may resend push info, then calls
 * done(). Lost network, backgrounding and session errors move to InternalDisconnectedState without
 * passing a reconnect request. Socket failures and closes log a termination code and move there
 * with ReconnectRequest(true), and an opened socket moves there with attemptReconnect = false. An
 * explicit disconnect logs termination code 0 and goes to LogoutState.
 */
package connection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdPongTimedOutException
import core.JsonSerializer
import dispatch.ConnectionRequest
import log.Log2
import logi.LogiSuccess
import prefs.PreferenceFile
import push.DeviceTokenKey
import reconnect.ReconnectRequest
import request.UpdatePushInfoRequest
import app.session.CsmHandler
import app.session.DisconnectReason
import stats.SessionRecord
import user.DevicePushInfo
import user.PushData
import user.User
import util.PrefsHelper
import app.connection.DnsLookupState
import websocket.RequestSender

class LoggedInState(
    private val logiEventCommand: LogiSuccess
) : TimeoutConfig {

    override fun disconnect(
        context: CsmHandler,
        logoutReason: DisconnectReason,
        handler: () -> Unit
    ) {
        Log2.i("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")

        context.localeTag.logWebSocketTermination(code = 0, reason = "explicit_disconnect")
        context.setState(LogoutState(reason = logoutReason))
        context.addDisconnectHandler { handler() }
    }

    override fun onNetworkLost(context: CsmHandler) {
        super.onNetworkLost(context)

        context.localeTag.logWebSocketTermination(code = 800120, reason = "network_closed")
        context.setState(InternalDisconnectedState())
    }

    override fun onBackground(context: CsmHandler) {
        super.onBackground(context)

        context.localeTag.logWebSocketTermination(code = 800200, reason = "background")
        context.setState(InternalDisconnectedState())
    }

    override fun onSessionError(context: CsmHandler, e: SendbirdException) {
        super.onSessionError(context, e)

        val localeTag = context.localeTag
        // The session record is cleared under the localeTag lock, shared with any other code that
        // synchronizes on that object.
        synchronized(localeTag) {
            Log2.d("onSessionError")
            localeTag.updateSessionRecord(SessionRecord(null))
        }
        context.setState(InternalDisconnectedState(exception = e))
    }

    override fun onLoginSuccess(context: CsmHandler) {
        super.onLoginSuccess(context)

        val command = logiEventCommand
        val userManager = context.userManager
        val loginInfo = command.loginInfo

        // apply the login result to the connection context
        userManager.connectionContext.currentUser = loginInfo.user
        userManager.connectionContext.appSettings.update(loginInfo.appInfoJson)
        val appInfo = userManager.connectionContext.appInfo
        // An existing appInfo is updated in place from the JSON, keeping the same object; only
        // when none exists is the parsed loginInfo.appInfo installed.
        if (appInfo != null) {
            appInfo.update(loginInfo.appInfoJson)
        } else {
            userManager.connectionContext.appInfo = loginInfo.appInfo
        }
        userManager.connectionContext.loginKey = loginInfo.loginKey ?: ""

        // only move the changelog base timestamp backwards
        val connectionContext = userManager.connectionContext
        val changelogBaseTs = connectionContext.appSettings.changelogBaseTs
        // A server value of 0 is ignored. Example: stored 2000 and server 1500 gives 1500, kept in
        // memory and persisted; server 2500 changes nothing.
        if (changelogBaseTs > 0L && changelogBaseTs < connectionContext.changelogBaseTs) {
            connectionContext.changelogBaseTs = changelogBaseTs
            PrefsHelper.putLong(PreferenceFile.CHANGELOG, "KEY_CHANGELOG_BASE_TS", changelogBaseTs)
        }

        val pushManager = userManager.pushManager
        // Without the sdk_device_token_cache attribute, all device-token preferences are cleared;
        // with it, tokens survive unless the server reports a newer deletion.
        if (loginInfo.appInfo.attributes.contains("sdk_device_token_cache")) {
            // drop cached device tokens when the server deleted them after the last recorded deletion
            if (loginInfo.deviceTokenLastDeletedAt >
                pushManager.deviceTokenPrefs.preferences.getLong("device_token_last_deleted_at", 0L)
            ) {
                // Each DeviceTokenKey entry is removed under the prefs lock, then the server time
                // is stored so the same deletion is not applied again. Example: stored 100 and
                // server 150 removes the tokens and stores 150; a later login reporting 150 keeps
                // them. A missing stored value reads as 0.
                val deviceTokenPrefs = pushManager.deviceTokenPrefs
                synchronized(deviceTokenPrefs) {
                    val editor = deviceTokenPrefs.preferences.edit()
                    for (key in DeviceTokenKey.values()) {
                        editor.remove(key.value)
                    }
                    editor.apply()
                }
                pushManager.deviceTokenPrefs.preferences.edit()
                    .putLong("device_token_last_deleted_at", loginInfo.deviceTokenLastDeletedAt)
                    .apply()
            }
        } else {
            val deviceTokenPrefs = pushManager.deviceTokenPrefs
            synchronized(deviceTokenPrefs) {
                deviceTokenPrefs.preferences.edit().clear().apply()
            }
        }

        // The target is always DevicePushInfo(0), so push info is resent whenever the manager's
        // current value differs from it.
        val updatedPushInfo = DevicePushInfo(0)
        if (pushManager.devicePushInfo != updatedPushInfo) {
            val pushConnectionContext = pushManager.connectionContext
            Log2.d(
                "updateDevicePushInfo. current: ${pushManager.devicePushInfo}, updated: $updatedPushInfo, pushData: " +
                    PrefsHelper.getString(PreferenceFile.PUSH, "KEY_PUSH_DATA")
            )
            val pushDataJson = PrefsHelper.getString(PreferenceFile.PUSH, "KEY_PUSH_DATA")
            // Push data saved under KEY_PUSH_DATA is required; if it is absent or parses to null,
            // no request is sent.
            val pushData = if (pushDataJson != null) {
                JsonSerializer.fromJson(PushData::class.java, pushDataJson)
            } else {
                null
            }
            if (pushData != null) {
                val request = UpdatePushInfoRequest(
                    pushData,
                    updatedPushInfo,
                    pushConnectionContext.currentUser?.userId
                )
                // The callback lets pushManager record the new info with the result; the user id
                // sent may be null.
                RequestSender.send(pushConnectionContext.requestQueue, request) { result ->
                    pushManager.onPushInfoUpdated(updatedPushInfo, result)
                }
            }
        }

        // done() is reached on every path through this method, whether or not a push request was
        // sent.
        context.done()
    }

    override fun onWebSocketFailed(
        context: CsmHandler,
        dnsState: DnsLookupState?,
        e: SendbirdException
    ) {
        super.onWebSocketFailed(context, dnsState, e)

        val localeTag = context.localeTag
        // Pong timeouts log code 800120 with ping_pong_timedout. Other failures log 800210 with
        // the cause's message, else the exception's message, else a fixed fallback.
        if (e is SendbirdPongTimedOutException) {
            localeTag.logWebSocketTermination(code = 800120, reason = "ping_pong_timedout")
        } else {
            localeTag.logWebSocketTermination(
                code = 800210,
                reason = e.cause?.message ?: e.message ?: "socket_connection_failed"
            )
        }
        context.setState(InternalDisconnectedState(attempt = ReconnectRequest(true)))
    }

    override fun onWebSocketConnected(context: CsmHandler) {
        super.onWebSocketConnected(context)
        // A socket connecting while already logged in only calls done(); the state is kept.
        context.done()
    }

    override fun onWebSocketClosed(context: CsmHandler, code: Int) {
        super.onWebSocketClosed(context, code)

        // The socket close code is logged as the reason text under termination code 800200.
        context.localeTag.logWebSocketTermination(code = 800200, reason = code.toString())
        context.setState(InternalDisconnectedState(attempt = ReconnectRequest(true)))
    }

    override fun requestConnect(context: CsmHandler, handler: (User?, SendbirdException?) -> Unit) {
        super.requestConnect(context, handler)
        // A connect request while logged in does not open a new attempt; it is wrapped in a
        // ConnectionRequest and queued as a disconnect handler.
        context.addDisconnectHandler(
            ConnectionRequest(context, handler)
        )
    }

    override fun onSocketOpened(context: CsmHandler) {
        super.onSocketOpened(context)

        context.setState(InternalDisconnectedState(
            attempt = ReconnectRequest(attemptReconnect = false))
        )
    }

    /**
     * Includes the logged-in user's id for logging.
     */
    override fun toString(): String {
        return "${getStateName()}(userId=${logiEventCommand.loginInfo.user.userId})"
    }

}
