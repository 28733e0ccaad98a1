/*
 * Stands in for the Compose runtime functions the inlined Layout and restart blocks call, under
 * the project name the compiled callers import: updateChangedFlags, Updater.set (setNode, and
 * setKeyHash for the composite key hash), Updater.reconcile (initNode) and mutableStateOf; each
 * hands on to the runtime through b1.v_2.
 */
package app.slots

import androidx.compose.runtime.Composer

object SlotRuntime {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = b1.v_2.K(flags)
    @JvmStatic fun setNode(composer: Composer, value: Any?, block: Function2<*, *, *>) = b1.v_2.H(composer, value, block)
    @JvmStatic fun setKeyHash(composer: Composer, hash: Int, block: Function2<*, *, *>) = b1.v_2.y(composer, hash, block)
    @JvmStatic fun initNode(composer: Composer, block: Function1<*, *>) = b1.v_2.D(composer, block)
    @JvmStatic fun mutableStateOf(value: Any?): b1.m1_2<Any?> = b1.v_2.B(value) as b1.m1_2<Any?>
}
