/*
 * Turns a list index into its episode and passes that episode to the null-key lambda, so every
 * episode's key comes out null.
 */
package com.selvemex.tv.presentation.screens.season

import com.selvemex.tv.domain.model.EpisodeDetails

// Index-based key lambda for the season episodes list.
internal class SeasonEpisodesKeyLambda(
    private val episodes: List<EpisodeDetails>,
    private val keyLambda: SeasonEpisodesNullKey,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // An index that is not a Number throws ClassCastException here.
        val idx = (index as Number).toInt()
        val episode = episodes[idx]
        return keyLambda(episode)
    }
}
