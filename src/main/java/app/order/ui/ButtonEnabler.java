/*
 * A flow collector that enables its button on each emission and ignores the emitted value. Both id
 * branches run the same call, so the id does not change what happens.
 */
package app.order.ui;

import android.widget.Button;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class ButtonEnabler implements FlowCollector {
    public final int id;
    public final Button button;

    public ButtonEnabler(Button button, int i) {
        this.id = i;
        this.button = button;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                this.button.setEnabled(true);
                return Unit.INSTANCE;
            default:
                this.button.setEnabled(true);
                return Unit.INSTANCE;
        }
    }
}
