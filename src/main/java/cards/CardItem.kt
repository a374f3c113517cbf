package cards

/**
 * One card of hk.zenrotec.ui.card.CardList: the text the card shows.
 */
interface CardItem {
    val text: CharSequence
}
