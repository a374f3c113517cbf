/*
 * A TextureView that starts the camera preview on itself once its surface exists. It registers
 * itself as its own surface listener. When the surface becomes available and a camera holder has
 * been assigned, it stops any running preview and updates the display orientation. It then
 * optionally mirrors the view, attaches the surface, restarts the preview and calls resume() every
 * 500 ms. The started flag marks when a late flipHorizontally change is reported. Exceptions from
 * this sequence go to the crash reporter instead of propagating.
 */
package hk.zenrotec.gogodriver.imageupload

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import androidx.appcompat.app.AppCompatActivity
import camera.capture.CameraHolder
import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import dagger.internal.Preconditions
import app.core3.AppComponent

class CameraPreview @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : TextureView(context, attributeSet),
        TextureView.SurfaceTextureListener {

    /**
     * Must be assigned before the surface becomes available, or the isInitialized check below
     * skips preview setup entirely.
     */
    lateinit var camera: CameraHolder
    var flipHorizontally = false
        set(value) {
            if (started) {
                crashReporter.recordException(IllegalStateException("Camera has already started! Set FlipHorizontally will have no effect."))
            }
            field = value
        }
    private var started = false

    lateinit var crashReporter : CrashReporter

    init {
        val app = context.applicationContext as ZenroTecDriverApplication
        crashReporter = (app.applicationComponent as AppComponent).crashReporter().also { Preconditions.checkNotNullFromComponent(it) }

        // Without this registration none of the callbacks below would be invoked.
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (::camera.isInitialized) {
            try {
                started = true
                with(camera) {
                    // Disposing the previous timer keeps repeated surface callbacks from stacking
                    // several resume() loops.
                    subscription?.dispose()
                    this.camera.stopPreview()
                    updateDisplayOrientation(this@CameraPreview.context as AppCompatActivity)

                    if (flipHorizontally) {
                        val matrix = Matrix()
                        matrix.setScale(-1f, 1f)
                        // Scaling x by -1 then shifting by width mirrors within the view: with
                        // width 1080, x=0 maps to 1080 and x=1080 maps to 0.
                        matrix.postTranslate(width.toFloat(), 0f)
                        this@CameraPreview.setTransform(matrix)
                    }

                    this.camera.setPreviewTexture(surface)
                    this.camera.startPreview()

                    // Observable.interval emits on RxJava's computation scheduler, so resume()
                    // runs off the main thread every 500 ms until the subscription is disposed.
                    subscription = Observable.interval(500, TimeUnit.MILLISECONDS)
                            .subscribe { resume() }
                }
            } catch (exc : Exception) {
                crashReporter.recordException(exc)
            }
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        started = false
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Required override, but we don't need to handle any events
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Required override, but we don't need to handle any events
    }

}
