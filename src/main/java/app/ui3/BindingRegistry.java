/*
 * Builds a map from a class key to component modules, either from a set of ModuleBinding wrappers
 * or empty. Every element is stored under the same EdgeEffectHelper key, so later elements replace
 * earlier ones and the map holds at most one entry.
 */
package app.ui3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import binding.BindingDefaults;

public final class BindingRegistry {
    public final HashMap bindings;

    public BindingRegistry(Set set) {
        this.bindings = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ModuleBinding moduleBinding = (ModuleBinding) it.next();
            // getClass() dereferences the element, so a null entry in the set fails here with
            // NullPointerException.
            moduleBinding.getClass();
            this.bindings.put(EdgeEffectHelper.class, moduleBinding.module);
        }
    }

    public BindingRegistry() {
        new BindingDefaults(0);
        this.bindings = new HashMap();
    }
}
