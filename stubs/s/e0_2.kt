/*
 * Stands in for a Compose animation-core transition state under its shortened name, as its
 * compiled effect reads it: a is its registered animations (b adds one; the same list as
 * app.coil.fetch.FetchRegistry.listeners), b whether it is composed.
 */
package s

import app.coil.fetch.FetchListener
import app.coil.fetch.FetchRegistry

class e0_2 : FetchRegistry() {
    class Animations(private val list: MutableList<FetchListener>) {
        fun b(animation: FetchListener) {
            list.add(animation)
        }
    }

    class Flag(private val state: b1.m1_2<Boolean>) {
        fun setValue(value: Boolean) {
            state.value = value
        }
    }

    @JvmField val a: Animations = Animations(listeners)
    @JvmField val b: Flag = Flag(composed)
}
