// Stands in for androidx.recyclerview.widget.GapWorker.Task (package-private in the library, so a
// plain holder): a immediate, b view velocity, c distance to the item, d the RecyclerView.
package androidx.recyclerview.widget

class q_2 {
    @JvmField var a: Boolean = false
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: RecyclerView? = null
}
