package app.order.ui;

import app.di.ComponentProvider;
import app.core3.AppComponent;
import dagger.internal.Preconditions;
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderMapFragment;

/**
 * Holds one injection.AppComponent, fixed at construction and never replaced.
 */
public final class ComponentHolder implements ComponentProvider {
    public final injection.AppComponent component;

    public ComponentHolder(injection.AppComponent appComponent3) {
        this.component = appComponent3;
    }

    /**
     * Fills the map fragment's injected repository from the held component (the application's
     * component, as DeliveryOrderDetailsActivity builds it).
     */
    public final void inject(DeliveryOrderMapFragment fragment) {
        AppComponent appComponent = (AppComponent) this.component;
        fragment.deliveryOrderRepository = Preconditions.checkNotNullFromComponent(appComponent.getDeliveryOrderRepository());
    }
}
