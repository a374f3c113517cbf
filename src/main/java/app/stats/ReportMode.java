/*
 * Report modes, each holding the string getValue returns; NOTIFICATION's string is "realtime", not
 * a lowercase copy of its name.
 */
package app.stats;

import org.jetbrains.annotations.NotNull;

public enum ReportMode {

    DEFAULT("default"),

    DAILY("daily"),

    NOTIFICATION("realtime");

    @NotNull
    private final String value;

    @NotNull
    public static final ReportModeCompanion Companion = new ReportModeCompanion();

    ReportMode(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
