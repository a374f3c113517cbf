/*
 * Deferred call that passes a stored NotificationSubscriptionType to BrazeUser.F for kind 0 or to
 * BrazeUser.D for any other kind, and returns that method's result.
 */
package peltenor;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

public final class SubscriptionTypeSupplier implements Function0 {
    public final NotificationSubscriptionType type;
    public final int kind;

    /**
     * The enum value is stored as given, null included.
     */
    public SubscriptionTypeSupplier(NotificationSubscriptionType type, int kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return BrazeUser.F(type);
            default: return BrazeUser.D(type);
        }
    }
}
