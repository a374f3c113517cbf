package app.order.ui;

import app.di.ComponentProvider;

/**
 * Holds one injection.AppComponent, fixed at construction and never replaced.
 */
public final class ComponentHolder implements ComponentProvider {
    public final injection.AppComponent component;

    public ComponentHolder(injection.AppComponent appComponent3) {
        this.component = appComponent3;
    }
}
