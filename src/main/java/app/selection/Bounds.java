/*
 * Holds an axis-aligned rectangle as four public, mutable double limits.
 */
package app.selection;

public final class Bounds {
    public double maxX;
    public double maxY;
    public double minX;
    public double minY;
}
