package app.database;

import injection.InstanceProvider;

/**
 * Adds no members of its own to InstanceProvider.
 */
public interface InstanceSource extends InstanceProvider {
}
