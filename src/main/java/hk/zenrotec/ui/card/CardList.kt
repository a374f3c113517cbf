/*
 * Shows cards in a horizontal RecyclerView through its own CardAdapter, which starts with an empty
 * list, and exposes the adapter's current selection to callers.
 */
package hk.zenrotec.ui.card

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cards.CardAdapter
import cards.CardItem
import messages.MessageCardListener
import options.AmendmentOption

class CardList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, 0) {

    /**
     * The adapter receives this view, so the list and its adapter are created and owned together.
     */
    private val adapter = CardAdapter(AmendmentOption(this, 8), ArrayList<CardItem>())

    var messageCardListener: MessageCardListener? = null
    var cardListener: ((Int, Any) -> Unit)? = null

    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /**
     * An index of -1 means nothing is selected and gives null; any other index is read from the
     * adapter's list.
     */
    fun getSelectedData(): CardItem? =
        adapter.selectedIndex.takeIf { it != -1 }?.let {
            adapter.cardList[it]
        }

    @Suppress("unused")
    val selectedIndex get() = adapter.selectedIndex
}
