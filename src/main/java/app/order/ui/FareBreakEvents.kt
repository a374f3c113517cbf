package app.order.ui

/**
 * What a tap on a fare break of the order's price breakdown asks for (PriceBreakdownCollector):
 * entering the fare break's price, entering a tip, or entering the order's details.
 */
enum class FareBreakPossibility {
    ENTER_PRICE, ENTER_TIP, INPUT_DETAILS
}

/** The fare break tapped: its row's position, which is its type's index in AmendmentType. */
data class SelectedFareBreak(val position: Int)
