/*
 * Stands in for compose ui's internal key-input modifier node (shortened name): h is its key
 * callback (b(event) gives whether the event was handled, null when it says nothing). Plain:
 * internal to the library.
 */
package m1

class c_2(@JvmField var h: Callback?) {
    fun interface Callback {
        fun b(event: Any?): Boolean?
    }
}
