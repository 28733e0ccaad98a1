/*
 * Stands in for the Compose runtime's internal snapshot lock (shortened name): a() takes the
 * sync point before the counter update. Plain: internal to the runtime.
 */
package j1

class b_2 {
    fun a() {
        synchronized(this) {}
    }
}
