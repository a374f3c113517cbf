/*
 * Gives the app's providers one common type on top of Dagger's Provider, without adding any
 * members.
 */
package app.database;

import dagger.internal.Provider;

public interface InstanceSource extends Provider {
}
