/*
 * Returns a details activity's view-model factory as a no-argument Kotlin function. Every kind
 * takes the same path: 0 through 3 and any other value all return activity.getViewModelFactory().
 * The kind value never changes the result.
 */
package app.delivery;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class DeliveryActivityAccessor implements Function0 {

    public final int kind;
    public final DeliveryOrderDetailsActivity activity;

    public DeliveryActivityAccessor(DeliveryOrderDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.activity;
        // kind chooses a branch, but each branch reads the same constant and returns the same
        // factory.
        switch (this.kind) {

        case 0: {
            int flag = DeliveryOrderDetailsActivity.DEFAULT_FLAG;
            return activity.getViewModelFactory();
        }
        
        case 1: {
            int flag = DeliveryOrderDetailsActivity.DEFAULT_FLAG;
            return activity.getViewModelFactory();
        }
        
        case 2: {
            int flag = DeliveryOrderDetailsActivity.DEFAULT_FLAG;
            return activity.getViewModelFactory();
        }
        default: {
            int flag = DeliveryOrderDetailsActivity.DEFAULT_FLAG;
            return activity.getViewModelFactory();
        }
      }
   }
}
