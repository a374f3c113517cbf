/*
 * Holds three settable options for a channel change-log query and gives them value equality,
 * hashing and a text form. customTypes, includeEmpty and includeFrozen appear only as fixed values
 * in hashCode and toString.
 */
package channel;

import chat.channel.AiAgentChannelFilter;
import chat.channel.DeskChannelFilter;

public final class GroupChannelChangeLogsParams {
    public boolean includeChatNotification;
    public AiAgentChannelFilter aiAgentChannelFilter;
    public DeskChannelFilter deskChannelFilter;

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be of this class and
        // match on all three fields.
        if (this != other) {
            if (other instanceof GroupChannelChangeLogsParams) {
                GroupChannelChangeLogsParams params = (GroupChannelChangeLogsParams)other;
                if (this.includeChatNotification == params.includeChatNotification) {
                    // Filters are compared by reference, so they match only when both are the same
                    // object or both are null.
                    if (this.aiAgentChannelFilter != params.aiAgentChannelFilter) {
                        return false;
                    }
                    if (this.deskChannelFilter != params.deskChannelFilter) {
                        return false;
                    }
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // customTypes (null), includeEmpty and includeFrozen (both true) are fixed and add up to 32
        int result = 31 * (32 * 31 + (this.includeChatNotification ? 1 : 0));
        // A null filter adds 0 to the hash. Example:
        // with includeChatNotification true the start is 31 * 993 = 30783.
        result = (result + (this.aiAgentChannelFilter == null ? 0 : this.aiAgentChannelFilter.hashCode())) * 31;
        // With the flag false and both filters null, the result is 31 * 992 = 30752, then times 31
        // = 953312, plus 0.
        result += (this.deskChannelFilter == null ? 0 : this.deskChannelFilter.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "GroupChannelChangeLogsParams(customTypes=null, includeEmpty=true, includeFrozen=true, includeChatNotification="
            + includeChatNotification
            + ", aiAgentChannelFilter=" + aiAgentChannelFilter + ", deskChannelFilter=" + deskChannelFilter + ")";
    }
}
