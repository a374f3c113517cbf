/*
 * Supplies one of two account-screen actions as a no-argument function: variant 0 returns the
 * activity's view-model factory, and any other variant dials the support phone number from the
 * activity's settings and returns Unit.
 */
package app.driver.ui;

import app.util4.AppUtilsKt;

import hk.zenrotec.gogodriver.BaseActivity;
import hk.zenrotec.gogodriver.account.AccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountActivityAction implements Function0 {
    public final int variant;
    public final AccountActivity activity;

    public AccountActivityAction(AccountActivity accountActivity, int i2) {
        this.variant = i2;
        this.activity = accountActivity;
    }

    @Override
    public final Object invoke() {
        int i2 = this.variant;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                return baseActivity.getViewModelFactory();
            default:
                AppUtilsKt.dialPhone(baseActivity, baseActivity.getSettings().getSupportPhone());
                return Unit.INSTANCE;
        }
    }
}
