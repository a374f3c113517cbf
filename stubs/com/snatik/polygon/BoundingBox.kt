// Stands in for the bounding box of the snatik "polygon-contains-point" library, which no registry
// here serves: the smallest axis-aligned box around all vertices added so far.
package com.snatik.polygon

class BoundingBox {
    var minX: Double = Double.POSITIVE_INFINITY
    var maxX: Double = Double.NEGATIVE_INFINITY
    var minY: Double = Double.POSITIVE_INFINITY
    var maxY: Double = Double.NEGATIVE_INFINITY

    /** Grows the box so that it holds the point. */
    fun include(point: Point) {
        if (point.x < minX) minX = point.x
        if (point.x > maxX) maxX = point.x
        if (point.y < minY) minY = point.y
        if (point.y > maxY) maxY = point.y
    }
}
