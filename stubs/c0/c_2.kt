/*
 * Stands in for androidx.compose.foundation.lazy.LazyItemScope under its shortened name: holds
 * the library's LazyItemScope that a lazy list hands its item content.
 */
package c0

import androidx.compose.foundation.lazy.LazyItemScope

class c_2(@JvmField val scope: LazyItemScope) : LazyItemScope by scope {
    override fun equals(other: Any?): Boolean = other is c_2 && other.scope == scope
    override fun hashCode(): Int = scope.hashCode()
}
