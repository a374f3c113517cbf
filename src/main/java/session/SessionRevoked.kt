package session

import com.sendbird.android.exception.SendbirdException

/**
 * Session has been forced to close.
 */
internal data class SessionRevoked(
    val error: SendbirdException
) : SessionRefreshResult()
