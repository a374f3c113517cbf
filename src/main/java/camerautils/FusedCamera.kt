package camerautils

import android.hardware.Camera

/** Finds the device's cameras by the way they face. */
object FusedCamera {
    /** The id of the first camera facing the user, or null when the device has none. */
    fun findFrontFacingCamera(): Int? = findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)

    /** The id of the first camera facing away from the user, or null when the device has none. */
    fun findBackFacingCamera(): Int? = findCamera(Camera.CameraInfo.CAMERA_FACING_BACK)

    private fun findCamera(facing: Int): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return null
    }
}
