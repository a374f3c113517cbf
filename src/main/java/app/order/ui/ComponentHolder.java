package app.order.ui;

import app.core3.AppComponent3;
import app.di.ComponentProvider;

/**
 * Holds one AppComponent3, fixed at construction and never replaced.
 */
public final class ComponentHolder implements ComponentProvider {
    public final AppComponent3 component;

    public ComponentHolder(AppComponent3 appComponent3) {
        this.component = appComponent3;
    }
}
