package channel.list.query;

import org.jetbrains.annotations.NotNull;

/**
 * The two auto-unhide variants narrow HIDDEN. getValue returns the string form, e.g. UNHIDDEN
 * gives "unhidden_only" and HIDDEN gives "hidden_only".
 */
public enum HiddenStateFilter {

    /**
     * query on all hidden states of a channel
     */
    ALL("all"),

    /**
     * only query on unhidden channels
     */
    UNHIDDEN("unhidden_only"),

    /**
     * only query on hidden channels
     */
    HIDDEN("hidden_only"),

    /**
     * only query on hidden channels that allow being unhidden automatically
     */
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),

    /**
     * only query on hidden channels that prevent being unhidden automatically
     */
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    @NotNull
    private final String value;

    @NotNull
    public static final HiddenStateFilterCompanion Companion = new HiddenStateFilterCompanion();

    HiddenStateFilter(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
