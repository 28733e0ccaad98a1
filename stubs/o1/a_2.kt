/*
 * Stands in for the Compose runtime's composition stack trace (shortened name): a is its frame
 * list (o1.c_2). Plain: internal to the runtime.
 */
package o1

class a_2(@JvmField val a: List<c_2>)
