package app.slots

/** Visits one element of a set. */
fun interface ItemVisitor {
    fun visit(item: Any?)
}
