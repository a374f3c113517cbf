package card

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import hk.zenrotec.ui.card.Card

/** A row of [CardListAdapter]: a checkable [Card] holding one text. */
class CardHolder(val card: Card, val textView: TextView) : RecyclerView.ViewHolder(card)
