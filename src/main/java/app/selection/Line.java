/*
 * Represents a segment between two points. When the points have different x values, it also stores
 * the slope and y-intercept of the line through them. When they share an x value, both stay NaN
 * and only the vertical flag is set.
 */
package app.selection;

import text.StringUtils;

public final class Line {
    public final Point2 end;
    public double intercept;
    public double slope;
    public final Point2 start;
    public boolean vertical;

    public Line(Point2 point2, Point2 point22) {
        this.slope = Double.NaN;
        this.intercept = Double.NaN;
        this.vertical = false;
        this.start = point2;
        this.end = point22;
        // Equal x values would divide by zero, so only non-vertical segments get a slope and
        // intercept. For example, (1,2)-(3,6) gives slope (6-2)/(3-1)=2 and intercept 2-1*2=0.
        if (point22.x - point2.x != 0.0d) {
            double d = (point22.y - point2.y) / (point22.x - point2.x);
            this.slope = d;
            this.intercept = point2.y - (point2.x * d);
            return;
        }
        this.vertical = true;
    }

    @Override
    public final String toString() {
        return StringUtils.concat(this.start.toString(), "-", this.end.toString());
    }
}
