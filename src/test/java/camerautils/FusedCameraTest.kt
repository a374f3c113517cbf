package camerautils

import android.hardware.Camera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCamera

/** The camera screen opens the camera FusedCamera finds by the way it faces. */
@RunWith(RobolectricTestRunner::class)
class FusedCameraTest {

    @After
    fun clearCameras() {
        ShadowCamera.clearCameraInfo()
    }

    private fun addCamera(id: Int, facing: Int) {
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().apply { this.facing = facing })
    }

    @Test
    fun eachDirectionFindsTheIdOfTheCameraFacingThatWay() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK)
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT)

        assertEquals(1, FusedCamera.findFrontFacingCamera())
        assertEquals(0, FusedCamera.findBackFacingCamera())
    }

    @Test
    fun aDirectionWithNoCameraGivesNull() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK)

        assertNull(FusedCamera.findFrontFacingCamera())
        assertEquals(0, FusedCamera.findBackFacingCamera())
    }
}
