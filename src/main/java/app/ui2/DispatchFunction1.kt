package app.ui2

import android.content.Context
import android.graphics.RectF
import android.net.Uri
import barcode.BarcodeProcessor
import barcode.ReticleGraphic
import com.google.mlkit.vision.barcode.common.Barcode
import com.braze.BrazeUser
import com.braze.enums.Month
import com.braze.ui.UserJavascriptInterfaceBase
import e0.Z_2
import hk.zenrotec.gogodriver.data.order.oaroster.availableRosterListContent
import hk.zenrotec.gogodriver.data.order.oaroster.onRosterCheckedChange
import hk.zenrotec.gogovanchat.ui.chat.ChatAdapter
import hk.zenrotec.gogovanchat.ui.chat.ChatFragment
import hk.zenrotec.widget.qrcode.internal.camera.GraphicOverlay
import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.survey.ui.models.Answer
import kotlin.Unit
import reticle.ReticleBox
import workflow.WorkflowState

/**
 * blockId picks the branch. first, second and third hold arguments captured when it was built, in
 * a fixed slot order per branch, and p1 is the call's argument. A slot or p1 of the wrong type
 * throws ClassCastException.
 */
class DispatchFunction1(
    val blockId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : (Any?) -> Any? {

    /**
     * The state goes in the third slot, and id 9 passes it before the two callbacks.
     */
    constructor(state: Z_2?, firstCallback: Function1<*, *>?, secondCallback: Function1<*, *>?) :
        this(9, firstCallback, secondCallback, state)

    /**
     * The answer goes in the second slot, and id 12 passes it first.
     */
    constructor(answer: Answer?, onAnswer: Function1<*, *>?, text: String?) :
        this(12, onAnswer, answer, text)

    override fun invoke(p1: Any?): Any? {
        when (blockId) {
            0 -> {
                val firstListener = first as ((Any?) -> Any?)?
                val secondListener = second as ((Any?) -> Any?)?
                val thirdListener = third as ((Any?) -> Any?)?
                val state = p1 as D4.j_2
                // Each state subtype goes to its own listener, and a null listener is skipped.
                // D4.f_2 is ignored, and any other subtype throws NoWhenBranchMatchedException.
                if (state is D4.h_2) {
                    firstListener?.invoke(state)
                } else if (state is D4.i_2) {
                    secondListener?.invoke(state)
                } else if (state is D4.g_2) {
                    thirdListener?.invoke(state)
                } else if (state !is D4.f_2) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            1 -> {
                val entries = first as o0.q_2
                val entry = second as E3.k_2
                val host = third as F3.s_2
                // The entry is added before F3.o_2 is built, so it receives the list with the
                // entry in it.
                entries.add(entry)
                return F3.o_2(0, host, entry, entries)
            }
            2 -> {
                val processor = first as BarcodeProcessor
                val graphicOverlay = third as GraphicOverlay
                val results = p1 as List<*>
                // With detection disabled the overlay and workflow state are left untouched, but
                // onFrameProcessed still runs.
                if (processor.workflowModel.isDetectionEnabled) {
                    // First result whose scaled bounding box lies inside the reticle.
                    val barcode = results.firstOrNull { result ->
                        val box = (result as Barcode).boundingBox
                        if (box == null) {
                            false
                        } else {
                            // Boxes are scaled to overlay coordinates before the reticle test.
                            // With widthScale 1.5, a left edge of 100 becomes 150.
                            val widthScale = graphicOverlay.widthScaleFactor
                            val heightScale = graphicOverlay.heightScaleFactor
                            val scaledBox = RectF(
                                box.left * widthScale,
                                box.top * heightScale,
                                box.right * widthScale,
                                box.bottom * heightScale
                            )
                            ReticleBox.forOverlay(graphicOverlay).contains(scaledBox)
                        }
                    } as Barcode?
                    graphicOverlay.clear()
                    val graphic = ReticleGraphic(graphicOverlay)
                    // The graphics list is only changed while holding graphicOverlay.lock.
                    synchronized(graphicOverlay.lock) {
                        graphicOverlay.graphics.add(graphic)
                    }
                    // No match sets DETECTING. A match sets DETECTED first, then stores the
                    // barcode.
                    if (barcode == null) {
                        processor.workflowModel.statusLiveData
                            .setValue(WorkflowState.DETECTING)
                    } else {
                        processor.workflowModel.statusLiveData
                            .setValue(WorkflowState.DETECTED)
                        processor.workflowModel.resultLiveData
                            .setValue(barcode)
                    }
                    // Redraws after the clear and the new reticle graphic.
                    graphicOverlay.invalidate()
                }
                // Runs for every frame, whether or not detection is enabled.
                processor.onFrameProcessed(graphicOverlay)
                return Unit
            }
            3 -> return UserJavascriptInterfaceBase.j(first as Int?, second as Month?, third as Int?, p1 as BrazeUser)
            4 -> return UserJavascriptInterfaceBase.l(first as String?, second as Double?, third as Double?, p1 as BrazeUser)
            5 -> return availableRosterListContent(
                first as List<*>,
                second as o0.t_2,
                third as Function2<*, *, *>,
                p1 as J.x_2
            )
            6 -> return onRosterCheckedChange(first as o0.q_2, second as Z_2, third as Z_2, p1 as Boolean)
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
            9 -> return io.intercom.android.sdk.m5.helpcenter.ui.c(
                third as e0.W0_2,
                first as Function1<*, *>,
                second as Function1<*, *>,
                p1 as J.x_2
            )
            10 -> return io.intercom.android.sdk.m5.home.ui.g(
                first as Function0<*>,
                second as Function0<*>,
                third as Function0<*>,
                p1 as SpaceItemType
            )
            11 -> return io.intercom.android.sdk.m5.navigation.b(
                first as androidx.lifecycle.F_2,
                second as ConversationViewModel,
                third as Context,
                p1 as e0.F_2
            )
            12 -> return io.intercom.android.sdk.survey.ui.questiontype.choice.a(
                second as Answer,
                first as Function1<*, *>,
                third as String,
                p1 as String
            )
        }
        // Every unlisted id, including any above 12, falls through to this call.
        return io.intercom.android.sdk.views.compose.g(
            first as AttributeData,
            second as Z_2,
            third as Z_2,
            p1 as String
        )
    }
}
