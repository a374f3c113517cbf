/*
 * Deferred call that hands an event class, an IEventSubscriber and a boolean to one of two Braze
 * static methods, n0 for kind 0 and J0 for anything else, and returns the result.
 */
package peltenor;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class EventSubscriptionSupplier implements Function0 {
    public final Class eventClass;
    public final IEventSubscriber subscriber;
    public final boolean flag;
    public final int kind;

    /**
     * Parameter order is class, subscriber, flag, kind; all four are stored as given, with no null
     * checks.
     */
    public EventSubscriptionSupplier(Class eventClass, IEventSubscriber subscriber, boolean flag, int kind) {
        this.kind = kind;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // These locals shadow the fields with the same values; both branches pass the
                // arguments in the same order.
                IEventSubscriber subscriber = this.subscriber;
                boolean flag = this.flag;
                return Braze.n0(eventClass, subscriber, flag);
            default:
                IEventSubscriber subscriber1= this.subscriber;
                boolean flag1= this.flag;
                return Braze.J0(eventClass, subscriber1, flag1);
        }
    }
}
