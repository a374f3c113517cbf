package messages

import android.view.View

/**
 * Told when a card of hk.zenrotec.ui.card.CardList is clicked (CardList.messageCardListener); the
 * template-message sheet closes and shares the picked message.
 */
fun interface MessageCardListener {
    fun onCardClicked(view: View)
}
