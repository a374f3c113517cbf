package app.selection

/**
 * Listens to the item chosen in a dialog that lists choices (AlertBuilder.listener, paired with
 * AlertBuilder.selectedIndex).
 */
interface SelectionListener
