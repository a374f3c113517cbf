/*
 * Routes a single-argument callback to one of several fragment methods, picked by the integer
 * index fixed at construction, so one class can serve as many distinct callbacks. Each call casts
 * the stored receiver to the fragment type that owns the chosen method and casts the argument to
 * that method's parameter type. If the index and receiver don't match, the call fails with a
 * ClassCastException when it is invoked, not when the adapter is built.
 */
package com.syvinor.shake.internal

import com.syvinor.shake.internal.domain.models.Attachment

/**
 * Index ranges by target: 0–4 InspectFragment, 5–6 TicketMarkFragment, 7–10 NewChatFragment, 11–28
 * NewTicketFragment then HomeFragment. The receiver is nullable only in its type, since every
 * branch casts it to a non-null fragment.
 */
class CallbackAdapter(private val index: Int, private val receiver: Any?) : Function1<Any?, Unit> {
    override operator fun invoke(p0: Any?) {
        // Any unlisted index, including negatives and 29 or above, falls to the final else and
        // calls HomeFragment.setVisible.
        when (index) {
            0 -> (receiver as InspectFragment).addAttachment(p0 as Attachment2)
            1 -> (receiver as InspectFragment).setLoading(p0 as Boolean)
            2 -> (receiver as InspectFragment).addAttachments(p0 as ArrayList<Attachment2>)
            3 -> (receiver as InspectFragment).setAttachments(p0 as ArrayList<Attachment2>)
            4 -> (receiver as InspectFragment).setUploading(p0 as Boolean)
            // These nullable casts let a null argument through, while the Boolean and String casts
            // elsewhere throw on null.
            5 -> (receiver as TicketMarkFragment).onAttachmentSelected(p0 as Attachment?)
            6 -> (receiver as TicketMarkFragment).onProgressChanged(p0 as Int?)
            7 -> (receiver as NewChatFragment).addAttachment(p0 as Attachment2)
            8 -> (receiver as NewChatFragment).showError(p0 as String)
            9 -> (receiver as NewChatFragment).setLoading(p0 as Boolean)
            10 -> (receiver as NewChatFragment).setSubmitting(p0 as Boolean)
            11 -> (receiver as NewTicketFragment).showAttachmentsLimitDialog(p0 as Boolean)
            12 -> (receiver as NewTicketFragment).showDrawingInfoDialog2(p0 as Boolean)
            13 -> (receiver as NewTicketFragment).setUnreadBadgeVisible(p0 as Boolean)
            14 -> (receiver as NewTicketFragment).navigateInspect2(p0 as Boolean)
            15 -> (receiver as NewTicketFragment).setSubmitEnabled(p0 as Boolean)
            16 -> (receiver as NewTicketFragment).renderUi(p0 as Attachment2)
            17 -> (receiver as NewTicketFragment).showAddAttachmentDialog(p0 as Boolean)
            18 -> (receiver as NewTicketFragment).onAttachmentClicked(p0 as Attachment)
            19 -> (receiver as NewTicketFragment).previewAttachment(p0 as Attachment)
            20 -> (receiver as NewTicketFragment).onAttachmentDeleted(p0 as Attachment)
            21 -> (receiver as NewTicketFragment).showPickerDialog(p0 as ChatMessageUpdate)
            22 -> (receiver as NewTicketFragment).finishReport2(p0 as Boolean)
            23 -> (receiver as NewTicketFragment).openLogoLink(p0 as Boolean)
            // Accepts any Number, so an Int 5 becomes 5L.
            24 -> (receiver as NewTicketFragment).showFileSizeLimitDialog2((p0 as Number).toLong())
            25 -> (receiver as HomeFragment).openAttachment(p0 as Attachment2)
            26 -> (receiver as HomeFragment).setRefreshing(p0 as Boolean)
            27 -> (receiver as HomeFragment).showError(p0 as String)
            28 -> (receiver as HomeFragment).setEmpty(p0 as Boolean)
            else -> (receiver as HomeFragment).setVisible(p0 as Boolean)
        }
    }
}
