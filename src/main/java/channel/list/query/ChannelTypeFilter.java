package channel.list.query;

import org.jetbrains.annotations.NotNull;

/**
 * getValue returns the lowercase string form, so PRIVATE gives "private" and ALL gives "all".
 */
public enum ChannelTypeFilter {

    /**
     * contains all channel types
     */
    ALL("all"),

    /**
     * contains only public channels
     */
    PUBLIC("public"),

    /**
     * contains only private channels
     */
    PRIVATE("private");

    @NotNull
    public static final ChannelTypeFilterCompanion Companion = new ChannelTypeFilterCompanion();

    @NotNull
    private final String value;

    ChannelTypeFilter(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
