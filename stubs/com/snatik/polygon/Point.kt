// Stands in for com.snatik.polygon.Point of the snatik "polygon-contains-point" library, which no
// registry here serves: a plane point, x (longitude) and y (latitude) as PolygonGeoJson uses it.
package com.snatik.polygon

data class Point(val x: Double, val y: Double)
