/*
 * Immutable value holding four flags for optional message payload fields, compared by value.
 * equals, hashCode and toString all read the same four fields in the same order, so equal filters
 * always share a hash code.
 */
package app.messaging;

import app.dispatch.Errors;

/**
 * Controls inclusion of optional data fields in message payloads.
 */

public final class MessagePayloadFilter {

    public final boolean includeMetaArray;
    public final boolean includeReactions;
    public final boolean includeParentMessageInfo;
    public final boolean includeThreadInfo;

    public MessagePayloadFilter(boolean includeMetaArray, boolean includeReactions,
                                boolean includeParentMessageInfo, boolean includeThreadInfo) {
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.includeParentMessageInfo = includeParentMessageInfo;
        this.includeThreadInfo = includeThreadInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagePayloadFilter)) {
            return false;
        } else {
            MessagePayloadFilter filter = (MessagePayloadFilter) other;
            // Returns false at the first differing flag, and true only when all four match.
            if (this.includeMetaArray != filter.includeMetaArray) {
                return false;
            } else if (this.includeReactions != filter.includeReactions) {
                return false;
            } else if (this.includeParentMessageInfo != filter.includeParentMessageInfo) {
                return false;
            } else {
                return this.includeThreadInfo == filter.includeThreadInfo;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Base-31 fold of the four flags in declaration order, which gives each of the 16
        // combinations its own hash from 0 to 30784. For example, true,false,true,true gives
        // ((1*31+0)*31+1)*31+1 = 29823.
        int hash = 0;
        hash = hash + (this.includeMetaArray ? 1 : 0);
        hash = hash * 31;
        hash = hash + (this.includeReactions ? 1 : 0);
        hash = hash * 31;
        hash = hash + (this.includeParentMessageInfo ? 1 : 0);
        hash = hash * 31;
        hash = hash + (this.includeThreadInfo ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessagePayloadFilter(includeMetaArray=");
        sb.append(this.includeMetaArray);
        sb.append(", includeReactions=");
        sb.append(this.includeReactions);
        sb.append(", includeParentMessageInfo=");
        sb.append(this.includeParentMessageInfo);
        sb.append(", includeThreadInfo=");
        // The last flag and the closing parenthesis go to Errors.appendLast with the builder, and
        // its return value is the string returned.
        return Errors.appendLast(sb, this.includeThreadInfo, ')');
    }
}
