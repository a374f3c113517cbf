/*
 * Holds a GeoJSON polygon geometry and answers two questions about a Location: how many meters it
 * lies from the nearest polygon side, and whether it falls inside any polygon. Both queries first
 * build, once, a cached list of Polygon objects from coordinates, taking each position as x =
 * longitude and y = latitude. The distance query projects points onto a plane in meters; the
 * inside test works in raw degrees and counts sides crossed by a ray.
 */
package hk.zenrotec.gogodriver.data.driver

import android.location.Location
import com.snatik.polygon.PolygonRuntimeException
import com.squareup.moshi.JsonClass
import com.snatik.polygon.Line
import com.snatik.polygon.Point
import com.snatik.polygon.Polygon
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * GeoJSON polygon geometry: a list of polygons, each a list of rings whose positions are
 * [longitude, latitude] pairs.
 */
@JsonClass(generateAdapter = true)
class PolygonGeoJson (
    val type:String,
    val coordinates : List<List<List<List<Double>>>>
) {

    /**
     * Derived from coordinates on first use and then reused; it is not part of the JSON and stays
     * null until a query runs.
     */
    @Transient
    private var polygons: List<Polygon>? = null

    /**
     * Distance in meters from the location to the nearest polygon side.
     */
    fun distanceToPolygon(location: Location): Double {

        // Projection
        if(polygons == null) {
            initPolygons()
        }
        // Holds a squared distance, and the square root is taken once at the end; with no sides at
        // all the result is sqrt(Double.MAX_VALUE), about 1.34e154.
        var minDist = Double.MAX_VALUE

        // Mean Earth radius, so degrees times E·π/180 give meters: one degree of latitude is about
        // 111,195 m.
        val E = 6371000.0 // meters;

        for (el: Polygon in polygons!!) {
            for (edge: Line in el.sides) {

                // Each point is scaled by the cosine of its own latitude; at latitude 22.3° that
                // factor is about 0.925, so one degree of longitude becomes about 102,900 m.
                val x = Point(
                    /* X */ E * (edge.start.x) * PI / 180 * cos(edge.start.y * PI / 180),
                    /* Y */ (edge.start.y) * E * PI / 180); //projection start
                val y = Point(
                    /* X */ E * (edge.end.x) * PI / 180 * cos(edge.end.y * PI / 180),
                    /* Y */ (edge.end.y) * E * PI / 180); //projection end

                val z = Point(
                    E * (location.longitude) * PI / 180 * cos(location.latitude * PI / 180),
                    (location.latitude) * E * PI / 180); // projected location

                val l2 = dist2(x, y);

                val dist: Double

                // A side whose endpoints coincide is just a point, and this branch also avoids
                // dividing by a zero l2 below.
                if (l2 == 0.0) {
                    dist = dist2(z, x);  // v == w case
                } else {
                    // t places the foot of the perpendicular from z along the side, 0 at x and 1
                    // at y; clamping keeps the nearest point on the segment, e.g. t = -0.4 becomes
                    // 0 (the start point) and t = 1.7 becomes 1.
                    var t =
                        ((z.x - x.x) * (y.x - x.x) + (z.y - x.y) * (y.y - x.y)) / l2;
                    t = max(
                        0.0,
                        min(1.0, t)
                    );
                    // Projection falls on the segments
                    dist = dist2(
                        z,
                        Point(x.x + t * (y.x - x.x), x.y + t * (y.y - x.y))
                    );
                }
                if (dist <= minDist) minDist = dist
            }
        }
        // The root of the smallest squared value is the distance in meters on the projected plane.
        return sqrt(minDist);
    }

    private fun dist2(v:Point, w:Point):Double { return sqr(v.x - w.x) + sqr(v.y - w.y); }

    private fun sqr(x:Double):Double { return x * x; }

    /**
     * Builds the polygon sides from the coordinate rings.
     */
    private fun initPolygons() {
        // Rings after the first (holes in GeoJSON) go into the same builder, each ended by
        // close(), so all of a polygon's rings become sides of one Polygon.
        val mPolygons = ArrayList<Polygon>(coordinates.size)
        for (polygon in coordinates) {
            val selectionTracker = Polygon.Builder()
            // Position index 0 (longitude) is used as x and index 1 (latitude) as y; any further
            // entry such as altitude is ignored.
            for (position in polygon[0]) {
                selectionTracker.addVertex(Point(position[0], position[1]))
            }
            selectionTracker.close()
            var i = 1
            val len = polygon.size.toLong()
            while (i < len) {
                for (position in polygon[i]) {
                    selectionTracker.addVertex(Point(position[0], position[1]))
                }
                selectionTracker.close()
                i++
            }
            val points = selectionTracker.sides
            val polygonPoints = selectionTracker.vertexes

            // Fewer than 3 vertexes throws, so malformed coordinates surface from whichever query
            // first triggers the build.
            if (polygonPoints.size < 3) {
                throw PolygonRuntimeException("Polygon must have at least 3 points")
            }
            if (!selectionTracker.isClosed) {
                // Close the outline from the last vertex back to the first.
                points.add(Line(polygonPoints[polygonPoints.size - 1], polygonPoints[0]))
            }
            // The builder's bounding box is stored with the sides; isPointInPolygon uses it to
            // skip polygons that cannot contain the point.
            mPolygons.add(Polygon(points, selectionTracker.boundingBox))
        }
        polygons = mPolygons.toList()
    }

    /**
     * Ray-casting test: true if the location lies inside any of the polygons.
     */
    fun isPointInPolygon(location: Location): Boolean {
        if(polygons == null) {
            initPolygons()
        }
        for (set:Polygon in polygons!!){
            val x:Double = location.longitude
            val y:Double = location.latitude

            if (!(x < set.boundingBox.minX || x > set.boundingBox.maxX || y < set.boundingBox.minY || y > set.boundingBox.maxY)) {
                // Count the sides crossed by a ray from just outside the bounding box to the point.
                var crossPoints = 0
                // The ray starts at minY, a ten-millionth of the box width left of minX; e.g. a
                // box from 114.0 to 114.2 gives a deltaX of 2e-8.
                val deltaX = (set.boundingBox.maxX - set.boundingBox.minX) / 1E7
                val pointX = set.boundingBox.minX - deltaX
                val pointY = set.boundingBox.minY

                // Get the slope of the ray.
                var horizontalSlope = 0.0
                var horizontalIntercept = 0.0
                var isHorizontalVertical = false
                // pointX lies left of minX whenever the box has width, so the vertical-ray branch
                // is reached only for a box of zero width.
                if (pointX != x) {
                    horizontalSlope = (y - pointY) / (x - pointX)
                    horizontalIntercept = pointY - horizontalSlope * pointX
                } else {
                    isHorizontalVertical = true
                }
                for (line in set.sides) {
                    var crossPoint: Point? = null
                    // When neither line is vertical they meet where both give the same y; equal
                    // slopes mean parallel lines, which add no crossing.
                    if (!isHorizontalVertical && !line.vertical) {
                        val slope = horizontalSlope - line.slope
                        if (slope == 0.0) continue
                        val crossX = (line.intercept - horizontalIntercept) / slope
                        val crossY = line.slope * crossX + line.intercept
                        crossPoint = Point(crossX, crossY)
                    } else if (!isHorizontalVertical && line.vertical) {
                        val crossX = line.start.x
                        val crossY = horizontalSlope * crossX + horizontalIntercept
                        crossPoint = Point(crossX, crossY)
                    }else if (isHorizontalVertical && !line.vertical){
                        val crossX = pointX
                        val crossY = line.slope * crossX + line.intercept
                        crossPoint = Point(crossX, crossY)
                    } else {
                        continue
                    }
                    val xMax = Math.max(line.start.x, line.end.x)
                    val xMin = Math.min(line.start.x, line.end.x)
                    val yMax = Math.max(line.start.y, line.end.y)
                    val yMin = Math.min(line.start.y, line.end.y)
                    // Check if the intersection point is in the line segment range.
                    if (!(crossPoint.x < xMin || crossPoint.x > xMax || crossPoint.y < yMin || crossPoint.y > yMax)) {
                        // Check if the intersection point is in the ray segment range.
                        val horizontalXMax = Math.max(pointX, x)
                        val horizontalXMin = Math.min(pointX, x)
                        val horizontalYMax = Math.max(pointY, y)
                        val horizontalYMin = Math.min(pointY, y)
                        if (crossPoint.x >= horizontalXMin && crossPoint.x <= horizontalXMax
                            && crossPoint.y >= horizontalYMin && crossPoint.y <= horizontalYMax) {
                            crossPoints++
                        }
                    }
                }
                // An odd count means inside; e.g. a point inside a square is reached after
                // crossing one side.
                if (crossPoints % 2 != 0) {
                    return true // Inside
                }
            }
        }
        // Reached when no polygon passes the test, including when the list is empty.
        return false
    }
}
