package barcode

import S1.g_2
import Sb.c_2
import Sb.d_2
import Tb.a_2
import Ub.e_2
import app.util.WorkRequestBuilder
import camera.TimeoutConfig
import com.google.mlkit.common.MlKitException
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import app.binding2.c8_2
import app.binding.adapters.M2_2
import app.autofill.bridge.n_2
import x9.h_2
import x9.m
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class BarcodeProcessor(workflowModel: WorkRequestBuilder) {

    // Builds the barcode scanner client for the configured formats
    val detector: d_2 = run {
        // The scanner is built once per instance from a fixed options value, and every call to
        // detectInImage reuses it.
        val options = Ob.b_2(4096 or 0x100)
        val factory = Mb.f_2.c().a(c_2::class.java) as c_2
        val delegate = factory.a.L0(options) as Sb.f_2
        val executor = factory.b.a.get() as Executor
        val logger = c8_2.c(if (Sb.b_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
        d_2(options, delegate, executor, logger)
    }

    val workflowModel: WorkRequestBuilder = workflowModel

    var pendingFrameData: ByteBuffer? = null
    var pendingFrameMetadata: TimeoutConfig? = null
    var processingFrameData: ByteBuffer? = null
    var processingFrameMetadata: TimeoutConfig? = null


    fun detectInImage(image: a_2): m {
        val scanner = detector
        // Fails fast when the scanner is closed or the image is too small
        val pending: m = synchronized(scanner) {
            if (scanner.a.get()) {
                M2_2.e(MlKitException("This detector is already closed!", 14))
            } else if (image.b >= 32 && image.c >= 32) {
                scanner.b.a(scanner.d, e_2(0, scanner, image), scanner.c.b as n_2)
            } else {
                M2_2.e(MlKitException("InputImage width and height should be at least 32!", 3))
            }
        }
        val width = image.b
        val height = image.c
        return pending.p(g_2(scanner, width, height)) as m
    }

    /**
     * Only the newest frame is kept. A frame that arrives while another is being detected replaces
     * any earlier pending frame, so frames in between are dropped.
     */
    @Synchronized
    fun setFrame(data: ByteBuffer, frameMetadata: TimeoutConfig, graphicOverlay: GraphicOverlay) {
        pendingFrameData = data
        pendingFrameMetadata = frameMetadata
        // Processing starts here only when no frame is in flight. Otherwise the result callback
        // picks up the pending frame.
        if (processingFrameData == null && processingFrameMetadata == null) {
            processLatestFrame(graphicOverlay)
        }
    }

    @Synchronized
    fun processLatestFrame(graphicOverlay: GraphicOverlay) {
        // Moves pending into the processing slot. If nothing was pending, both processing fields
        // become null, which lets the next setFrame start again.
        processingFrameData = pendingFrameData
        processingFrameMetadata = pendingFrameMetadata
        pendingFrameData = null
        pendingFrameMetadata = null
        if (processingFrameData == null || processingFrameMetadata == null) {
            return
        }
        val image =
            a_2.a(
                processingFrameData!!,
                processingFrameMetadata!!.width,
                processingFrameMetadata!!.height
            )
        val result = detectInImage(image)
        // Chains to the next pending frame from the result callback, so at most one frame is in
        // detection at a time.
        result.f(h_2.a) {
            processLatestFrame(graphicOverlay)
        }
        result.d { }
        return
    }

}
