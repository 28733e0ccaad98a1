// Stands in for androidx.lifecycle.Lifecycle.State (the shortened name the code calls): the
// constants read are the library's own.
package androidx.lifecycle

object p_2 {
    @JvmField
    val DESTROYED: Lifecycle.State = Lifecycle.State.DESTROYED

    @JvmField
    val RESUMED: Lifecycle.State = Lifecycle.State.RESUMED
}
