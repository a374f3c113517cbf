package spinner

/**
 * One row of the spinner's pop-up list (ui_spinner_pop_item): its text, shown as the item's string
 * value, and whether it is the selected row (its check mark shows only then).
 */
class SpinnerItem(val text: String, val selected: Boolean) {
    override fun toString() = text
}
