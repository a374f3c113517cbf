/*
 * Function0 adapter that runs the wrapped SwitchedFunction0 and returns Unit; both branches of the
 * kind switch do the same thing.
 */
package app.core3;

import app.ui.dispatch.SwitchedFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BaseActivityAction2 implements Function0 {
	public final int kind;
	public final SwitchedFunction0 action;

	public BaseActivityAction2(SwitchedFunction0 switchedFunction0, int i) {
		this.kind = i;
		this.action = switchedFunction0;
	}

	@Override
	public final Object invoke() {
		int i2 = this.kind;
		SwitchedFunction0 action = this.action;
		switch (i2) {
			case 0:
				action.invoke();
				return Unit.INSTANCE;
			default:
				action.invoke();
				return Unit.INSTANCE;
		}
	}
}
