/*
 * Defines the channel list sort types, each pairing a numeric code with a lowercase string value,
 * and derives a sort direction for each.
 */
package channel.list.query;

import org.jetbrains.annotations.NotNull;

import sort.SortOrder;

public enum ChannelSortType {
    /**
     * Chronological
     */
    CHRONOLOGICAL(0, "chronological"),

    /**
     * Latest last message
     */
    LATEST_LAST_MESSAGE(1, "latest_last_message"),

    /**
     * Ascending alphabetical order of channel names
     */
    CHANNEL_NAME_ALPHABETICAL(2, "channel_name_alphabetical"),

    /**
     * Metadata value alphabetical
     */
    METADATA_VALUE_ALPHABETICAL(3, "metadata_value_alphabetical");

    @NotNull
    private final String value;

    @NotNull
    public static final ChannelSortTypeCompanion Companion = new ChannelSortTypeCompanion();

    /**
     * Numeric codes run 0 to 3 in declaration order.
     */
    private final int numValue;

    ChannelSortType(int numValue, String str) {
        this.numValue = numValue;
        this.value = str;
    }

    @NotNull
    public final SortOrder getChannelSortOrder() {
        // Only CHANNEL_NAME_ALPHABETICAL sorts ascending. Every other type, including
        // METADATA_VALUE_ALPHABETICAL, sorts descending, so newer or larger values come first.
        switch (this) {
            case CHANNEL_NAME_ALPHABETICAL:
                return SortOrder.ASC;
            default:
                return SortOrder.DESC;
        }
    }

    public final int getNumValue$sendbird_release() {
        return this.numValue;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
