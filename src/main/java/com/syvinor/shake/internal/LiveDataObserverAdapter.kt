/*
 * Routes LiveData change events to observer handlers called on the NewTicketFragment and
 * HomeFragment types, chosen by the index fixed at construction. Each handler gets the stored
 * CallbackAdapter and the new value. Indices 0–12 go to NewTicketFragment and 13–16 to
 * HomeFragment. Any other index goes to HomeFragment.observeTitle.
 */
package com.syvinor.shake.internal

import androidx.lifecycle.Observer

class LiveDataObserverAdapter(private val index: Int, private val callback: CallbackAdapter) : Observer<Any?> {
    /**
     * The value is forwarded unchanged, with no cast or null check at this point.
     */
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> NewTicketFragment.observeAttachment(callback, value)
            1 -> NewTicketFragment.observeUploading(callback, value)
            2 -> NewTicketFragment.observeLoading(callback, value)
            3 -> NewTicketFragment.observeSubmitEnabled(callback, value)
            4 -> NewTicketFragment.observeProgress(callback, value)
            5 -> NewTicketFragment.observeErrors(callback, value)
            6 -> NewTicketFragment.observeLimit(callback, value)
            7 -> NewTicketFragment.observeAttachments(callback, value)
            8 -> NewTicketFragment.observeSuccess(callback, value)
            9 -> NewTicketFragment.observeRemoved(callback, value)
            10 -> NewTicketFragment.observeDrawing(callback, value)
            11 -> NewTicketFragment.observeUnread(callback, value)
            12 -> NewTicketFragment.observeNavigation(callback, value)
            13 -> HomeFragment.observeItems(callback, value)
            14 -> HomeFragment.observeEmpty(callback, value)
            15 -> HomeFragment.observeBadge(callback, value)
            16 -> HomeFragment.observeRefresh(callback, value)
            else -> HomeFragment.observeTitle(callback, value)
        }
    }
}
