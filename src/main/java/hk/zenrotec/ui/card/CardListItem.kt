package hk.zenrotec.ui.card

/**
 * A row of [card.CardListAdapter]'s list. A [FeeItem] is a selectable fee card: a tap on it selects
 * it and hands it to the adapter's onFeeItemClick.
 */
sealed class CardListItem {
    /** A fee card showing [text]. */
    class FeeItem(val text: CharSequence) : CardListItem()
}
