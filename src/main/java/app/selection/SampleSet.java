/*
 * Pairs an untyped list of points with the bounds given with them, storing both exactly as passed.
 */
package app.selection;

import java.util.List;

public final class SampleSet {
    public final Bounds bounds;
    public final List points;

    public SampleSet(List list, Bounds bounds) {
        this.points = list;
        this.bounds = bounds;
    }
}
