/*
 * Holds one shared ServiceFactory2 instance, built with argument 1.
 */
package app.contractorder;

import app.order.ui.ServiceFactory2;

public abstract class AdapterConstants {

    public static final ServiceFactory2 ADAPTER = new ServiceFactory2(1);
}
