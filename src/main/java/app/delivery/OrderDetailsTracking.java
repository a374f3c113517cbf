/*
 * Holds whether an order's details were opened from a push notification. Equality, hash and text
 * are all built from that one flag.
 */
package app.delivery;

public final class OrderDetailsTracking {
    /**
     * The field is mutable, so changing it after storing an instance in a hash-based set or map
     * changes its hash.
     */
    public boolean isFromPushNotification;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderDetailsTracking)) {
            return false;
        }
        OrderDetailsTracking tracking = (OrderDetailsTracking) other;
        return this.isFromPushNotification == tracking.isFromPushNotification;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFromPushNotification);
    }

    @Override
    public final String toString() {
        return "OrderDetailsTracking(isFromPushNotification=" + this.isFromPushNotification + ')';
    }
}
