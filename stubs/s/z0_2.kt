/*
 * Stands in for animation's size-animation modifier node (animateContentSize's node, internal to
 * the library, so it can't be named) under its shortened name, with the members the merged
 * callback (MetaPreviewDispatcher kind 13) reads: k the target size (packed), l the node's
 * measurement input, s_3 the running animation's data, R0 and U0 the node's restart and
 * invalidate steps. A plain holder: the library's own node does this work.
 */
package s

abstract class z0_2 {
    @JvmField var k: Long = 0L
    @JvmField var l: Any? = null
    @JvmField var s_3: AnimationData? = null

    abstract fun R0()

    abstract fun U0()

    /** The running animation: a its start size, b its start value, e its easing, g its target, h its current size. */
    class AnimationData(@JvmField var a: Long, @JvmField var b: Any?, @JvmField val e: Easing) {
        @JvmField var g: Long = 0L
        @JvmField var h: Long = 0L
    }

    /** The animation's easing: a(step) its fraction done at step. */
    fun interface Easing {
        fun a(step: Int): Double
    }
}
