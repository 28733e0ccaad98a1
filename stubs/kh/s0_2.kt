// Stands in for kotlinx.coroutines.flow.MutableSharedFlow (shortened name used by the code): d is
// tryEmit, handing on to the library's own flow.
package kh

import kotlinx.coroutines.flow.MutableSharedFlow

interface s0_2 : MutableSharedFlow<Any?> {
    fun d(value: Any?): Boolean = tryEmit(value)
}
