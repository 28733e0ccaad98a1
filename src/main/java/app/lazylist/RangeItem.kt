package app.lazylist

/** One visible item of a lazy list: its index in the list. */
class RangeItem(@JvmField val index: Int)
