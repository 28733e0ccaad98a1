/*
 * A mutable long cell (LocalDefaults' kinds 13 and 14 make one starting at 0).
 */
package holders

class LongHolder(@JvmField var value: Long)
