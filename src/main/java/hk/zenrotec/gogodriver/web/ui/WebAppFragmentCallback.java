/*
 * Routes each value sent to one callback object into one of seven static WebAppFragment handlers.
 * The handler is chosen by the index fixed at construction, and the value is cast to the type that
 * handler takes.
 */
package hk.zenrotec.gogodriver.web.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves several fragment handlers. caseIndex picks which static WebAppFragment method
 * receives the value.
 * The handlers return nothing, so each case answers Unit.
 */
public final class WebAppFragmentCallback implements Function1 {
    /**
     * 0 loading, 1 alert, 2 reload, 3 close, 4 back-enabled, 5 open-settings; any other value,
     * negatives included, goes to the finish handler.
     */
    public final int caseIndex;
    public final WebAppFragment fragment;

    public WebAppFragmentCallback(WebAppFragment webAppFragment, int n) {
        this.caseIndex = n;
        this.fragment = webAppFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // Case 0 has no body and falls out of the switch to the loading call below. A value of the
        // wrong type, such as a Unit sent while caseIndex is 4, throws ClassCastException.
        switch (this.caseIndex) {
            default: {
                WebAppFragment.onFinishRequested(this.fragment, (Unit)object);
                return Unit.INSTANCE;
            }
            case 5: {
                WebAppFragment.onOpenSettingsRequested(this.fragment, (Unit)object);
                return Unit.INSTANCE;
            }
            case 4: {
                WebAppFragment.onBackEnabledChanged(this.fragment, (Boolean)object);
                return Unit.INSTANCE;
            }
            case 3: {
                WebAppFragment.onCloseRequested(this.fragment, (Unit)object);
                return Unit.INSTANCE;
            }
            case 2: {
                WebAppFragment.onReloadRequested(this.fragment, (Unit)object);
                return Unit.INSTANCE;
            }
            case 1: {
                WebAppFragment.onShowAlert(this.fragment, (WebAppViewModel.ShowAlertEntity)object);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        WebAppFragment.onLoadingChanged(this.fragment, (Boolean)object);
        return Unit.INSTANCE;
    }
}
