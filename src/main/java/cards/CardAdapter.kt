package cards

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.ui.card.Card

/**
 * Shows each item of [cardList] as a checkable [Card] holding its text. A click makes that card the
 * selected one ([selectedIndex], -1 while none is) and hands the position, the item and the card
 * to [listener].
 */
class CardAdapter(
    private val listener: (Int, CardItem, Card) -> Unit,
    val cardList: ArrayList<CardItem>
) : RecyclerView.Adapter<CardAdapter.CardHolder>() {

    var selectedIndex = -1

    class CardHolder(val card: Card, val textView: TextView) : RecyclerView.ViewHolder(card)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val card = Card(parent.context)
        card.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        card.isCheckable = true
        val textView = TextView(parent.context)
        card.addView(textView)
        return CardHolder(card, textView)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = cardList[position]
        holder.textView.text = item.text
        holder.card.isChecked = position == selectedIndex
        holder.card.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selectedIndex
            selectedIndex = clicked
            if (previous != -1) notifyItemChanged(previous)
            notifyItemChanged(clicked)
            listener(clicked, cardList[clicked], holder.card)
        }
    }

    override fun getItemCount(): Int = cardList.size
}
