/*
 * Stands in for androidx.compose.runtime.Anchor (a slot-table group anchor) under its shortened
 * name: a is the anchored group's location. Plain: the runtime's anchors are internal.
 */
package b1

class a_2(@JvmField var a: Int)
