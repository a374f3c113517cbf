package channel.list.query;

import org.jetbrains.annotations.NotNull;

/**
 * getValue returns "all" for no read filtering, or "unread_message" to keep only channels with
 * unread messages.
 */
public enum ChannelReadFilter {

    /**
     * query on channels regardless of the read status of their messages
     */
    ALL("all"),

    /**
     * query only on channels with unread messages
     */
    UNREAD_MESSAGE("unread_message");

    @NotNull
    public static final ChannelReadFilterCompanion Companion = new ChannelReadFilterCompanion();

    @NotNull
    private final String value;

    ChannelReadFilter(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
