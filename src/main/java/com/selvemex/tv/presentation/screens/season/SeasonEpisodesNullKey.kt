package com.selvemex.tv.presentation.screens.season

// Key lambda for the season episodes list; episodes have no key.
internal object SeasonEpisodesNullKey : (Any?) -> Any? {
    /**
     * Ignores the episode and returns null for every item.
     */
    override fun invoke(index: Any?): Any? = null
}
