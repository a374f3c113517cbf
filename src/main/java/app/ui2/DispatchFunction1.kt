/*
 * Handles callbacks for barcode scanning and chat screens, choosing the branch by blockId and
 * reading its inputs from three captured slots plus the call argument. The barcode branch picks
 * the first detection inside the framing rectangle and redraws the overlay. It then publishes
 * DETECTING or DETECTED state and requests the next frame. Unknown ids throw
 * IllegalArgumentException.
 */
package app.ui2

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import barcode.BarcodeProcessor
import barcode.OverlayDrawer
import com.google.mlkit.vision.barcode.common.Barcode
import hk.zenrotec.gogovanchat.ui.chat.ChatAdapter
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import kotlin.Unit
import app.binding2.OverlayUtils
import workflow.WorkflowState

class DispatchFunction1(
    val blockId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (blockId) {
            2 -> {
                val processor = first as BarcodeProcessor
                val graphicOverlay = third as GraphicOverlay
                val results = p1 as List<*>
                // With detection disabled the overlay and state are left untouched, but the next
                // frame is still processed below.
                if (processor.workflowModel.isDetectionEnabled) {
                    // First result whose scaled bounding box lies inside the reticle.
                    val barcode = results.firstOrNull { result ->
                        val box = (result as Barcode).boundingBox
                        // Results without a bounding box are never chosen.
                        if (box == null) {
                            false
                        } else {
                            // Image coordinates are scaled to overlay coordinates before the
                            // check. For example, box (10,20,110,120) with scales 2 and 1.5
                            // becomes (20,30,220,180), which must lie wholly inside the framing
                            // rectangle.
                            val widthScale = graphicOverlay.widthScaleFactor
                            val heightScale = graphicOverlay.heightScaleFactor
                            val scaledBox = RectF(
                                box.left * widthScale,
                                box.top * heightScale,
                                box.right * widthScale,
                                box.bottom * heightScale
                            )
                            OverlayUtils.getFramingRect(graphicOverlay).contains(scaledBox)
                        }
                    } as Barcode?
                    graphicOverlay.clear()
                    val graphic = OverlayDrawer(graphicOverlay)
                    synchronized(graphicOverlay.lock) {
                        graphicOverlay.graphics.add(graphic)
                    }
                    if (barcode == null) {
                        processor.workflowModel.statusLiveData
                            .setValue(WorkflowState.DETECTING)
                    } else {
                        processor.workflowModel.statusLiveData
                            .setValue(WorkflowState.DETECTED)
                        processor.workflowModel.resultLiveData
                            .setValue(barcode)
                    }
                    // Invalidating after the graphics change requests a redraw of the cleared
                    // overlay with the new graphic.
                    graphicOverlay.invalidate()
                }
                processor.processLatestFrame(graphicOverlay)
                return Unit
            }
            // Blocks 7 and 8 pass their captured values to ChatFragment in a fixed order, and a
            // captured value of the wrong type throws ClassCastException.
            7 -> return ChatFragment.handleAttachmentResult(
                first as Context,
                second as Uri,
                third as ChatFragment,
                p1 as Boolean
            )
            8 -> return ChatFragment.submitChatMessages(
                first as ChatFragment,
                second as ChatAdapter,
                third as String,
                p1 as List<*>
            )
        }
        throw IllegalArgumentException("blockId $blockId")
    }
}
