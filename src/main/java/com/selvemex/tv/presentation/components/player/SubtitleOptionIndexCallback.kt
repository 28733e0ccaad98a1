package com.selvemex.tv.presentation.components.player

import com.selvemex.tv.domain.model.SubtitleOption

/** Resolves the content type of the subtitle list entry at an index. */
class SubtitleOptionIndexCallback(val contentType: SubtitleOptionNoKey, val options: List<SubtitleOption>) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index falls outside options.
     */
    override fun invoke(index: Int): Any? = contentType(options[index])
}
