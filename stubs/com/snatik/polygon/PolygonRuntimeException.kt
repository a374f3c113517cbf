// Stands in for com.snatik.polygon.PolygonRuntimeException of the snatik "polygon-contains-point"
// library, which no registry here serves: the error thrown for a polygon that cannot be built
// (for example one with fewer than three points).
package com.snatik.polygon

class PolygonRuntimeException(message: String) : RuntimeException(message)
