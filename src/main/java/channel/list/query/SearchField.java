/*
 * Lists the fields a channel search can match against, member nicknames or channel names, each
 * with its lowercase string value.
 */
package channel.list.query;

import org.jetbrains.annotations.NotNull;

public enum SearchField {

    /**
     * searches members' nicknames
     */
    MEMBER_NICKNAME("member_nickname"),

    /**
     * searches channel names
     */
    CHANNEL_NAME("channel_name");

    @NotNull
    public static final SearchFieldCompanion Companion = new SearchFieldCompanion();

    @NotNull
    private final String value;

    SearchField(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
