package hk.zenrotec.gogodriver.data.driver

import android.location.Location
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A service-area polygon from the API: point-in-polygon and distance to its nearest side. */
@RunWith(RobolectricTestRunner::class)
class PolygonGeoJsonTest {
    // A square from (114.0, 22.0) to (114.2, 22.2) with a square hole from 114.05 to 114.15.
    private val json = """{"type":"MultiPolygon","coordinates":[[
        [[114.0,22.0],[114.2,22.0],[114.2,22.2],[114.0,22.2]],
        [[114.05,22.05],[114.15,22.05],[114.15,22.15],[114.05,22.15]]
    ]]}"""

    private val polygon: PolygonGeoJson =
        Moshi.Builder().build().adapter(PolygonGeoJson::class.java).fromJson(json)!!

    private fun at(longitude: Double, latitude: Double) = Location("test").apply {
        this.longitude = longitude
        this.latitude = latitude
    }

    @Test
    fun pointInsideTheOuterRingAndOutsideTheHoleIsInside() {
        assertTrue(polygon.isPointInPolygon(at(114.02, 22.1)))
        assertTrue(polygon.isPointInPolygon(at(114.1, 22.18)))
    }

    @Test
    fun pointInTheHoleOrOutsideIsNotInside() {
        assertFalse(polygon.isPointInPolygon(at(114.1, 22.1)))
        assertFalse(polygon.isPointInPolygon(at(114.3, 22.1)))
        assertFalse(polygon.isPointInPolygon(at(114.1, 21.9)))
    }

    @Test
    fun distanceIsToTheNearestSide() {
        // 0.01° of latitude south of the outer ring's bottom side: about 1112 m.
        val south = polygon.distanceToPolygon(at(114.1, 21.99))
        assertEquals(1112.0, south, 5.0)
        // Inside the hole, 0.05° of longitude from its sides at 22.1°: the hole's side is nearer.
        val inHole = polygon.distanceToPolygon(at(114.1, 22.1))
        assertTrue(inHole < 5200.0)
    }
}
