package app.core3;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.AccountActivity;
import hk.zenrotec.gogodriver.web.ui.WebAppFragment;

import io.intercom.android.sdk.tickets.list.reducers.TicketsListReducerKt;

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
				int i = BaseActivity.ZERO;
				return Unit.INSTANCE;
			case 1:
				int i2 = BaseActivity.ZERO;
				return Unit.INSTANCE;
			case 2:
				return TicketsListReducerKt.a();
			case 3:
				return com.braze.dispatch.c_2.a();
			case 4:
				return com.braze.dispatch.c_2.b();
			case 5:
				return com.braze.dispatch.e_2.a();
			case 6:
				return com.braze.dispatch.f_2.a();
			case 7:
				return com.braze.dispatch.f_2.j();
			case 8:
				return com.braze.dispatch.f_2.d();
			case 9:
				return com.braze.dispatch.f_2.e();
			case 10:
				return com.braze.dispatch.f_2.g();
			case 11:
				return com.braze.dispatch.f_2.h();
			case 12:
				return com.braze.dispatch.g_2.a();
			case 13:
				return com.braze.dispatch.h_2.c();
			case 14:
				return com.braze.dispatch.h_2.b();
			case 15:
				return com.braze.dispatch.h_2.d();
			case 16:
				return com.braze.dispatch.h_2.a();
			case 17:
				int i3 = AccountActivity.DEFAULT_INT;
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
			case 20:
				return WebAppFragment.unitAction();
			case 21:
				return com.braze.events.a_2.b();
			case 22:
				return com.braze.events.a_2.n();
			case 23:
				return com.braze.events.a_2.a();
			case 24:
				return com.braze.events.a_2.d0();
			case 25:
				return com.braze.events.a_2.e0();
			case 26:
				return com.braze.events.a_2.M();
			case 27:
				return com.braze.events.a_2.N();
			case 28:
				return com.braze.events.a_2.u();
			default:
				return com.braze.events.a_2.m();
		}
	}
}
