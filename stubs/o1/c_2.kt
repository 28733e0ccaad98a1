/*
 * Stands in for one frame of the Compose runtime's composition stack trace (shortened name):
 * a the frame's source information, c its group data, b its source key. Plain: internal to the
 * runtime.
 */
package o1

class c_2(@JvmField val a: Any?, @JvmField val c: Any?, @JvmField val b: Int?)
