/*
 * Stands in for SeekableTransitionState's running seek animation, SeekingAnimation (internal to animation-core)
 * under its shortened name: a its start time, b its spec (null: linear), c whether it ended, d the
 * fraction it starts from, e its start vector, f its initial velocity, g its duration and h the
 * duration left (ns). Plain: the library never hands it out.
 */
package s

class r0_2 {
    @JvmField var a: Long = 0L
    @JvmField var b: Spec? = null
    @JvmField var c: Boolean = false
    @JvmField var d: Float = 0f
    @JvmField val e: Vector = Vector()
    @JvmField var f: l_2? = null
    @JvmField var g: Long = 0L
    @JvmField var h: Long = 0L

    /** The animation's spec: t(playTime, start, target, velocity) is its velocity at playTime. */
    fun interface Spec {
        fun t(playTime: Long, start: Vector, target: l_2, velocity: l_2): Any?
    }

    /** A one-value animation vector; a(index) reads it, e(value, index) sets it. */
    class Vector {
        @JvmField var value: Float = 0f

        fun a(index: Int): Float = value

        fun e(value: Float, index: Int) {
            this.value = value
        }
    }
}
