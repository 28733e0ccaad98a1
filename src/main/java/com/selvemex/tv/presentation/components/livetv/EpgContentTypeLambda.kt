/*
 * Gives each guide program index a lazy-list content type, and returns null for every index.
 */
package com.selvemex.tv.presentation.components.livetv

import com.selvemex.tv.domain.model.EPGProgram

internal class EpgContentTypeLambda(
    private val items: List<EPGProgram>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
