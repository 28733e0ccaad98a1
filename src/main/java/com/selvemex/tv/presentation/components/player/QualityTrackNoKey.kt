package com.selvemex.tv.presentation.components.player

/** Default content type of a quality list entry: none. */
object QualityTrackNoKey : (Any?) -> Any? {
    /**
     * Every entry gets null, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
