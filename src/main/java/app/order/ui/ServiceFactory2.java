package app.order.ui;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.binding2.NullCheckUtils;
import javax.inject.Provider;
import app.delivery.DeliveryFilterViewModel;
import app.delivery.DeliveryOrderDetailsViewModel;
import app.contractorder.OrderViewModel;
import com.google.firebase.perf.FirebasePerformance;
import app.order.ui.TrafficViewModel;

/**
 * Supplies one dependency per id. Ids 1 to 4 build a new view model on every get(), ids 5 and 6
 * return shared getInstance() objects, and any other id returns the SessionManager.
 */
public final class ServiceFactory2 implements Provider {
    // Selects which instance this provider supplies.
    public final int id;

    public ServiceFactory2(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 1:
                return new TrafficViewModel();
            case 2:
                return new OrderViewModel();
            case 3:
                return new DeliveryFilterViewModel();
            case 4:
                return new DeliveryOrderDetailsViewModel();
            case 5:
                FirebasePerformance performanceMonitor = FirebasePerformance.getInstance();
                // The shared instance is checked against null before it is handed out.
                NullCheckUtils.checkProvidesReturn(performanceMonitor);
                return performanceMonitor;
            case 6:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                NullCheckUtils.checkProvidesReturn(remoteConfigManager);
                return remoteConfigManager;
            default:
                SessionManager instance = SessionManager.getInstance();
                NullCheckUtils.checkProvidesReturn(instance);
                return instance;
        }
    }
}
