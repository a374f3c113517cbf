/*
 * Abstract base type with no members, which StringResId extends to hold an int.
 */
package app.core3;

public abstract class UiText {
}
