package app.lazylist

/** A lazy list's state: [info] is its current layout, whose items are the visible ones in order. */
class CatalogState(@JvmField var layout: Layout = Layout(emptyList())) {
    class Layout(@JvmField val items: List<RangeItem>)

    fun info(): Layout = layout
}
