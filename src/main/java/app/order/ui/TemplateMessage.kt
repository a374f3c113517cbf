package app.order.ui

import cards.CardItem

/**
 * One message of the order screen's template-message sheet (OrderDetailActionCollector's last
 * branch); its card in the sheet's CardList shows [text].
 */
data class TemplateMessage(override val text: CharSequence) : CardItem
