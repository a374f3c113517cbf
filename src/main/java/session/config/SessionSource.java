/*
 * Supplies an IPService, a timeout, an enabled flag and a suspending session fetch.
 */
package session.config;

import kotlin.coroutines.Continuation;

import service.IPService;

public interface SessionSource {

    IPService getRepository();

    Double getTimeout();

    Boolean isEnabled();

    Object fetchSession(Continuation $completion);
}
