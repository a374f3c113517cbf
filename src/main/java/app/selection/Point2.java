/*
 * An immutable 2D point with double coordinates.
 */
package app.selection;

import java.util.Locale;

public final class Point2 {
    public final double x;
    public final double y;

    public Point2(double d, double d2) {
        this.x = d;
        this.y = d2;
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps the decimal point a dot on every device, so (1.5, 2) prints as
        // (1.500000,2.000000).
        return String.format(Locale.ROOT, "(%f,%f)", Double.valueOf(this.x), Double.valueOf(this.y));
    }
}
