/*
 * Adapts a key factory that takes an index and a program into a lazy-list key function that takes
 * only the index.
 */
package com.selvemex.tv.presentation.components.livetv

import com.selvemex.tv.domain.model.EPGProgram

internal class EpgItemKeyLambda(
    private val keyFactory: (Int, EPGProgram) -> Any,
    private val items: List<EPGProgram>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyFactory(index, item)
    }
}
