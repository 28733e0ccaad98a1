/*
 * Stands in for foundation's internal bring-into-view request queue of the scrollable node
 * (shortened name), a constructor argument the code drops; as the bring-into-view animation
 * reads it (UpdatableAnimationState), e is its target value. Plain: internal to the library.
 */
package w

interface q2_2 {
    var e: Float
}
