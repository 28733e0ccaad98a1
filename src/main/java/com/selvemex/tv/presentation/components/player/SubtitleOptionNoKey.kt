package com.selvemex.tv.presentation.components.player

/** Default content type of a subtitle list entry: none. */
object SubtitleOptionNoKey : (Any?) -> Any? {
    /**
     * Every entry gets null, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
