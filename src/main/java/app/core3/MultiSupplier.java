package app.core3;

import hk.zenrotec.gogodriver.web.ui.WebAppFragment;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiSupplier implements Function0 {
	public final int kind;

	public MultiSupplier(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return Unit.INSTANCE;
			case 1:
				return Unit.INSTANCE;
			case 17:
				return Unit.INSTANCE;
			case 18:
				return Unit.INSTANCE;
			case 19:
				// Each call returns a new Calendar in the default time zone. Month 0 is January.
				// Only the fields up to seconds are set, so MILLISECOND keeps the current time's
				// value.
				Calendar instance = Calendar.getInstance();
				instance.set(2000, 0, 1, 0, 0, 0);
				return instance;
			default:
				// Kinds 2 to 16 and 21 and up were the Intercom and Braze SDKs' own suppliers (their jars
				// run them); nothing here builds them.
				throw new IllegalArgumentException("kind " + this.kind);
		}
	}
}
