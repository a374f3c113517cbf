/*
 * Empty final class with no members; only its type can be referenced.
 */
package app.core3;

public final class PlaceholderMarker {
}
