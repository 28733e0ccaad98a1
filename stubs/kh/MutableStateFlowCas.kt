/*
 * Stands in for kotlinx.coroutines.flow.MutableStateFlow's members under the shortened names the
 * compiled code calls them by, for the flows the code holds as the library's own type (kh.e1_2
 * serves the flows held under the shortened type): i is compareAndSet, j the value setter, and
 * k(expected, new) the state flow's update step, which with a null expected state sets the value
 * (the setter's own path) and otherwise compares and sets.
 */
package kh

import kotlinx.coroutines.flow.MutableStateFlow

fun <T> MutableStateFlow<T>.i(expect: T, update: T): Boolean = compareAndSet(expect, update)

fun <T> MutableStateFlow<T>.j(value: T) {
    this.value = value
}

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.k(expected: Any?, update: T): Boolean {
    if (expected == null) {
        value = update
        return true
    }
    return compareAndSet(expected as T, update)
}
