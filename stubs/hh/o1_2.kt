/*
 * Stands in for kotlinx.coroutines.Dispatchers under its shortened name: g is the library's
 * Dispatchers.IO (its callers move sign-out and stored-preference writes off the caller's thread).
 */
package hh

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.IO

object o1_2 {
    @JvmField val g: CoroutineDispatcher = Dispatchers.IO
}
