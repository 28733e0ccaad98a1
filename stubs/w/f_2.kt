/*
 * Stands in for foundation's internal BringIntoViewRequestPriorityQueue request (shortened name):
 * a the bounds provider, b the continuation resumed once the bounds are in view.
 */
package w

import kotlin.coroutines.Continuation

class f_2(@JvmField val a: () -> Any?, @JvmField val b: Continuation<Unit>)
