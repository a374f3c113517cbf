/*
 * Adapts a tapped registered shift into one of two screen actions. invoke casts its single
 * argument to a RosterResponse.RegisteredShiftItem and forwards it, with both stored state
 * holders, to a static helper in OARosterScreenKt, returning whatever that helper returns.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import runtime.MutableStateHolder;

import kotlin.jvm.functions.Function1;

/**
 * Handles a tapped registered shift; {@code kind} 0 selects it for editing, any other value for
 * deletion.
 */
public final class RosterItemHandler implements Function1 {
   public final int kind;
   public final MutableStateHolder stateHolder;
   public final MutableStateHolder callback;

   public RosterItemHandler(MutableStateHolder stateHolder, MutableStateHolder callback, int kind) {
      this.kind = kind;
      this.stateHolder = stateHolder;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.kind) {
         case 0: {
            MutableStateHolder callback = this.callback;
            // The cast throws ClassCastException for anything other than a RegisteredShiftItem,
            // while a null argument passes the cast unchanged.
            RosterResponse.RegisteredShiftItem registeredShiftItem = (RosterResponse.RegisteredShiftItem)object;
            return OARosterScreenKt.selectShiftToEdit(this.stateHolder, callback, registeredShiftItem);
         }
         default: {
            MutableStateHolder callback = this.callback;
            RosterResponse.RegisteredShiftItem registeredShiftItem = (RosterResponse.RegisteredShiftItem)object;
            return OARosterScreenKt.selectShiftToDelete(this.stateHolder, callback, registeredShiftItem);
         }
      }
   }
}
