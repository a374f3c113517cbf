/*
 * Holds one HelperImpl, created eagerly when the owner is constructed.
 */
package app.di;

import app.contract.ModuleContract;

public final class HelperOwner implements ModuleContract {
    public final HelperImpl helper;

    public HelperOwner() {
        this.helper = new HelperImpl();
    }
}
