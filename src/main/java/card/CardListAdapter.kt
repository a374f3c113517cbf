package card

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DispatchingClickListener
import hk.zenrotec.ui.card.Card
import hk.zenrotec.ui.card.CardListItem

/**
 * Shows each of [items] as a checkable [Card]; the one at [selectedPosition] (NO_POSITION while
 * none is) is checked. A tap on a row (DispatchingClickListener kind 18) selects it, hands its
 * position and fee item to [onFeeItemClick] and redraws the list.
 */
class CardListAdapter(val items: List<CardListItem>) : RecyclerView.Adapter<CardHolder>() {

    var selectedPosition = RecyclerView.NO_POSITION

    var onFeeItemClick: ((Int, CardListItem.FeeItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val card = Card(parent.context)
        card.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        card.isCheckable = true
        val textView = TextView(parent.context)
        card.addView(textView)
        val holder = CardHolder(card, textView)
        card.setOnClickListener(DispatchingClickListener(18, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = items[position]
        holder.textView.text = (item as? CardListItem.FeeItem)?.text
        holder.card.isChecked = position == selectedPosition
    }

    override fun getItemCount(): Int = items.size
}
