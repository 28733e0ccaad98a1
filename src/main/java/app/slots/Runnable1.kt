package app.slots

/** A block run with no arguments. */
fun interface Runnable1 {
    fun invoke()
}
