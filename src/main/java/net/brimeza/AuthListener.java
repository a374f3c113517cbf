/*
 * Callback contract for connect and disconnect, event logging, and session requests that take a
 * config and a cached session string.
 */
package net.brimeza;

import com.google.gson.q_2;

import options.AmendmentOption;

public interface AuthListener {
    void logEvent(String event);

    void onConnect();

    void onDisconnect();

    q_2 requestSession(AmendmentOption config, String cachedSession);
}
