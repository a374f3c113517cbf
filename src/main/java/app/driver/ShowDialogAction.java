package app.driver;

import android.app.Activity;
import android.content.Context;

import app.settings.AppConfig;

import app.util4.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowDialogAction implements Function0 {
    public final int mode;
    public final Context id;
    public final AppConfig ucs;

    public ShowDialogAction(Context context, AppConfig appConfig, int i) {
        this.mode = i;
        this.id = context;
        this.ucs = appConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored Context must be an Activity, or the cast throws ClassCastException. Every
        // mode opens the dialer with the customer-service number of the current config.
        switch (this.mode) {
            case 0:
                AppUtilsKt.dialPhone((Activity) this.id, this.ucs.getSupportPhone());
                return Unit.INSTANCE;
            default:
                AppUtilsKt.dialPhone((Activity) this.id, this.ucs.getSupportPhone());
                return Unit.INSTANCE;
        }
    }
}
