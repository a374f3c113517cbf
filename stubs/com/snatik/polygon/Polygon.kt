// Stands in for com.snatik.polygon.Polygon of the snatik "polygon-contains-point" library, which no
// registry here serves: a polygon's sides and bounding box, and the builder that collects them
// ring by ring, as PolygonGeoJson builds and queries them.
package com.snatik.polygon

class Polygon(val sides: List<Line>, val boundingBox: BoundingBox) {

    /**
     * Collects vertices ring by ring: each vertex after the first of a ring adds the side from the
     * previous vertex; close() adds the side back to the ring's first vertex, and the next vertex
     * starts a new ring (a hole) that is not joined to the previous one.
     */
    class Builder {
        val vertexes = ArrayList<Point>()
        val sides = ArrayList<Line>()
        val boundingBox = BoundingBox()

        /** True after close() until the next vertex is added. */
        var isClosed = false
            private set

        private var ringStart: Point? = null
        private var last: Point? = null

        fun addVertex(point: Point): Builder {
            if (isClosed) {
                // A vertex after close() begins a new ring.
                ringStart = null
                last = null
                isClosed = false
            }
            val previous = last
            if (previous != null) {
                sides.add(Line(previous, point))
            } else {
                ringStart = point
            }
            vertexes.add(point)
            boundingBox.include(point)
            last = point
            return this
        }

        fun close(): Builder {
            val first = ringStart
            val previous = last
            if (first != null && previous != null && !isClosed) {
                sides.add(Line(previous, first))
            }
            isClosed = true
            return this
        }
    }
}
