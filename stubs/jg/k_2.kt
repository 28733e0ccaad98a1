/*
 * Stands in for kotlin-reflect's LazyScopeAdapter (shortened name; the library's
 * kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter, final there): a member scope
 * computed on first use by [computation] under [storageManager]. A scope adapter of the library
 * whose worker scope is the library's LazyScopeAdapter over the same manager and computation;
 * value is the computed scope.
 */
package jg

import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class k_2(
    @JvmField val storageManager: Any?,
    computation: () -> Any?,
) : AbstractScopeAdapter() {
    private val adapter = LazyScopeAdapter(storageManager as StorageManager) { computation() as MemberScope }

    override fun getWorkerScope(): MemberScope = adapter

    val value: Any?
        get() = getActualScope()
}
