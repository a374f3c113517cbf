/*
 * Autofocus callback that cancels autofocus on the camera once focusing finishes, unless the
 * owning holder is already closed.
 */
package camera.capture;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraHolder owner;

    public AutoFocusListener(CameraHolder cameraHolder) {
        this.owner = cameraHolder;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean z, Camera camera) {
        CameraHolder cameraHolder = this.owner;
        if (cameraHolder.getClosed()) {
            return;
        }
        // Runs whether focus succeeded or not, because the success flag is ignored.
        camera.cancelAutoFocus();
    }
}
