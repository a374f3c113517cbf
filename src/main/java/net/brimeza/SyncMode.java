/*
 * Sync modes, each carrying a lowercase string.
 */
package net.brimeza;

import org.jetbrains.annotations.NotNull;

public enum SyncMode {
    DEFAULT("default"),
    LONG("long"),
    BACK_SYNC("back_sync");
    
    @NotNull
    private final String value;

    SyncMode(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue$sendbird_auth_release() {
        return this.value;
    }
}
