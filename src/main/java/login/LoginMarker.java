/*
 * Declares an empty marker interface with no members.
 */
package login;

public interface LoginMarker {}
