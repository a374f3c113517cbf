package hk.zenrotec.gogodriver.data.order.source;

import kotlin.jvm.functions.Function1;

/**
 * Maps an int argument to a value; {@code kind} selects which repository helper is used.
 */
public final class OrderIntFunction implements Function1 {
   public final int kind;

   public OrderIntFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object object) {
      int kind = this.kind;
      // A null argument throws NullPointerException and a non-Integer throws ClassCastException.
      // Only kind 0 maps to a service-type name.
      int intValue = (Integer)object;
      switch (kind) {
         case 0:
            return DeliveryOrderRepository$getCompletedOrders$2.toServiceTypeName(intValue);
         default:
            return OrderRequestRepository2.toOrderTypeLabel(intValue);
      }
   }
}
