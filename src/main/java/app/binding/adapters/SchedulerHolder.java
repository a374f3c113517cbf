/*
 * Holds one shared, mutable ScheduledExecutorService slot, null until some caller assigns it.
 */
package app.binding.adapters;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SchedulerHolder {
	public static ScheduledExecutorService executor = null;
}
