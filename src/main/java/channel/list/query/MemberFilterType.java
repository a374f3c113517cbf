/*
 * Defines how a channel query filters on members, by id inclusion, exact id set or nickname match.
 * Each type carries the string value sent with the query.
 */
package channel.list.query;

import org.jetbrains.annotations.NotNull;

public enum MemberFilterType {

    /**
     * All
     */
    ALL("all"),

    /**
     * Include in
     */
    MEMBERS_ID_INCLUDE_IN("members_include_in"),

    /**
     * Exactly in
     */
    MEMBERS_ID_EXACTLY_IN("members_exactly_in"),

    /**
     * Contains
     */
    MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),

    /**
     * Starts with
     */
    MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),

    /**
     * Exact match
     */
    MEMBERS_NICKNAME_EXACT_MATCH("members_nickname");

    @NotNull
    private final String value;

    @NotNull
    public static final MemberFilterTypeCompanion Companion = new MemberFilterTypeCompanion();

    MemberFilterType(String str) {
        this.value = str;
    }

    /**
     * MEMBERS_NICKNAME_EXACT_MATCH returns "members_nickname" with no suffix, unlike the contains
     * and starts-with variants.
     */
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
