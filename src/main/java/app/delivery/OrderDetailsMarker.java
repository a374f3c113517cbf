/*
 * Empty interface that tags view models such as DeliveryOrderDetailsViewModel. It adds no methods.
 */
package app.delivery;

public interface OrderDetailsMarker {
}
