/*
 * Stands in for foundation's internal ScrollingLogic's scroll scope (the NestedScrollScope it
 * scrolls through, under its shortened name): a is the logic that owns it. Plain: internal to
 * the library.
 */
package w

interface c2_2 {
    val a: ScrollingLogicRef
}
