/*
 * Builds objects on demand, choosing what to build by the integer id fixed at construction and
 * reading its input from source. Id 0 returns a read-only view of a map. Id 1 reads the map held
 * by another provider of this class and wraps it in a ViewModelProviderFactory. Id 2 and every
 * other id check their module argument and return a component object. For ids 1 and up, each call
 * to get() creates a new object.
 */
package app.database;

import app.components.ProvidedComponent;

import app.core3.ViewModelProviderFactory;

import app.modules.ComponentModule;
import app.modules.prompts.DoNotShowUntilModule;

import app.util4.DoNotShowUntil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FactoryProvider implements InstanceSource {
    public final Object source;
    public final int id;

    /**
     * The map is wrapped in an unmodifiable view: callers of get() cannot change it, but later
     * changes to the passed map still show through.
     */
    public FactoryProvider(LinkedHashMap linkedHashMap) {
        id = 0;
        source = Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * source must match the id. It must be a provider of this class for 1, a ComponentModule for
     * 2, and a DoNotShowUntilModule for any value other than 0, 1 or 2.
     */
    public FactoryProvider(Object source, int id){
        this.id = id;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                return (Map) source;
            }
            case 1: {
                FactoryProvider factoryProvider = (FactoryProvider) this.source;
                Map map = (Map) factoryProvider.source;
                return new ViewModelProviderFactory(map);
            }
            case 2: {
                ComponentModule o = (ComponentModule) this.source;
                // fails on a missing module
                o.getClass();
                return new ProvidedComponent();
            }
        }
        // Reached by every id other than 0, 1 and 2, not only by 3.
        DoNotShowUntilModule o = (DoNotShowUntilModule)this.source;
        // fails on a missing module
        o.getClass();
        return new DoNotShowUntil();
    }
}
