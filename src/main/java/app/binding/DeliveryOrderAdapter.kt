package app.binding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The adapter of the van and delivery pick-order lists: the rows (order items, section headers,
 * blank rows) are flexible items, so clicks, sticky headers and entry animations come from
 * FlexibleAdapter. It starts empty; the screens' collectors hand it the rows.
 */
class DeliveryOrderAdapter : FlexibleAdapter<IFlexible<*>>(null)
