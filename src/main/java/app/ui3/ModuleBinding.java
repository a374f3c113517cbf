/*
 * Wraps one ComponentModule so that sets of them can be handed to BindingRegistry.
 */
package app.ui3;

import components.ComponentModule;

public final class ModuleBinding {
    public final ComponentModule module;

    public ModuleBinding(ComponentModule module) {
        this.module = module;
    }
}
