package channel.list.query;

import org.jetbrains.annotations.NotNull;

public enum MembershipFilter {

    /**
     * query on all channels regardless of membership state
     */
    ALL("all"),

    /**
     * query only on channels that the user is invited to
     */
    INVITED("invited_only"),

    /**
     * query only on channels that the user is invited to by a friend
     */
    INVITED_BY_FRIEND("invited_by_friend"),

    /**
     * query only on channels that the user is invited to by a non-friend
     */
    INVITED_BY_NON_FRIEND("invited_by_non_friend"),

    /**
     * query only on channels that the user has joined
     */
    JOINED("joined_only");

    @NotNull
    public static final MembershipFilterCompanion Companion;

    @NotNull
    private final String value;

    static {
        // Companion is assigned in a static block, which runs only after every enum constant has
        // been constructed.
        MembershipFilterCompanion companion = new MembershipFilterCompanion();
        Companion = companion;
    }

    MembershipFilter(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    // Value without the "_only" suffix for the invited and joined filters
    @NotNull
    public final String getValueWithoutOnly$sendbird_release() {
        // INVITED becomes "invited" and JOINED becomes "joined". ALL and both friend variants keep
        // their full value, e.g. INVITED_BY_FRIEND stays "invited_by_friend".
        switch (this) {
            case INVITED:
                return "invited";
            case JOINED:
                return "joined";
            default:
                return this.value;
        }
    }
}
