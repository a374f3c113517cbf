package hk.zenrotec.gogodriver.web.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves several fragment handlers. caseIndex picks which static WebAppFragment method
 * receives the value.
 */
public final class WebAppFragmentCallback implements Function1 {
    public final int caseIndex;
    public final WebAppFragment fragment;

    public WebAppFragmentCallback(WebAppFragment webAppFragment, int n) {
        this.caseIndex = n;
        this.fragment = webAppFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // 0 leaves the switch and reaches onLoadingChanged, and 1 to 5 map to their cases. Any
        // other index, negatives included, goes to onFinishRequested. Argument types: Boolean for
        // 0 and 4, ShowAlertEntity for 1, Unit otherwise.
        switch (this.caseIndex) {
            default: {
                return WebAppFragment.onFinishRequested(this.fragment, (Unit)object);
            }
            case 5: {
                return WebAppFragment.onOpenSettingsRequested(this.fragment, (Unit)object);
            }
            case 4: {
                return WebAppFragment.onBackEnabledChanged(this.fragment, (Boolean)object);
            }
            case 3: {
                return WebAppFragment.onCloseRequested(this.fragment, (Unit)object);
            }
            case 2: {
                return WebAppFragment.onReloadRequested(this.fragment, (Unit)object);
            }
            case 1: {
                return WebAppFragment.onShowAlert(this.fragment, (WebAppViewModel.ShowAlertEntity)object);
            }
            case 0: 
        }
        return WebAppFragment.onLoadingChanged(this.fragment, (Boolean)object);
    }
}
