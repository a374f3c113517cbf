package state

/** Holds one value that its owner may replace (OrderDetailsActivity.valueHolder). */
class ValueHolder<T>(var value: T)
