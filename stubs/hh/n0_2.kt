/*
 * Stands in for kotlinx.coroutines.DisposableHandle under its shortened name: a() is dispose().
 */
package hh

import kotlinx.coroutines.DisposableHandle

interface n0_2 : DisposableHandle {
    fun a() = dispose()
}
