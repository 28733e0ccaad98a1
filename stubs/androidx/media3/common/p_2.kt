/*
 * Stands in for the runtime's ObserverHandle of a snapshot apply observer (merged under this
 * shortened name): c() disposes it, taking the observer out of the apply observers (n1.l_2.h).
 */
package androidx.media3.common

class p_2(val kind: Int, val observer: Any?) {
    fun c() {
        synchronized(n1.l_2.c) {
            n1.l_2.h = (n1.l_2.h as Collection<*>).filter { it !== observer }
        }
    }
}
