// Stands in for com.snatik.polygon.Line of the snatik "polygon-contains-point" library, which no
// registry here serves: one side of a polygon, from start to end, with the slope and intercept
// of the straight line through it (a vertical side has neither; vertical tells so).
package com.snatik.polygon

class Line(val start: Point, val end: Point) {
    /** True when both ends share x, so the line has no finite slope. */
    val vertical: Boolean = end.x == start.x

    /** dy/dx of the side; 0 for a vertical side (read only when vertical is false). */
    val slope: Double = if (vertical) 0.0 else (end.y - start.y) / (end.x - start.x)

    /** y where the line crosses x = 0; 0 for a vertical side. */
    val intercept: Double = if (vertical) 0.0 else start.y - slope * start.x
}
