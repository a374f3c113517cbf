package options

import cards.CardItem
import hk.zenrotec.ui.card.Card
import hk.zenrotec.ui.card.CardList

/**
 * A card-click callback; [kind] picks what is done with [target]. Kind 8 (CardList's adapter):
 * the click goes to the CardList's cardListener (position and item) and its messageCardListener
 * (the clicked card).
 */
class AmendmentOption(val target: Any, val kind: Int) : (Int, CardItem, Card) -> Unit {

    override fun invoke(position: Int, item: CardItem, card: Card) {
        when (kind) {
            8 -> {
                val cardList = target as CardList
                cardList.cardListener?.invoke(position, item)
                cardList.messageCardListener?.onCardClicked(card)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
