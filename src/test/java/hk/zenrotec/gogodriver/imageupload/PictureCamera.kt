package hk.zenrotec.gogodriver.imageupload

import android.hardware.Camera
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * The phone's camera for the tests and by-hand runs (`@Config(shadows = [PictureCamera::class])`): Robolectric's camera,
 * whose picture is a small grey JPEG instead of Robolectric's empty one, so that the app can save, decode and upload it.
 */
@Implements(Camera::class)
class PictureCamera : ShadowCamera() {
    @Implementation
    public override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        shutter?.onShutter()
        jpeg?.onPictureTaken(JPEG, null)
    }

    companion object {
        val JPEG: ByteArray by lazy {
            val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply { graphics.apply { color = java.awt.Color.GRAY; fillRect(0, 0, 64, 48) } }
            ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        }
    }
}
