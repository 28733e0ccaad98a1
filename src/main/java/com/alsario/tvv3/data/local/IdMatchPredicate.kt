/*
 * Filters profiles or watch-progress rows down to one profile id. Callers must pass the value type
 * that matches mode, otherwise the cast throws ClassCastException.
 */
package com.alsario.tvv3.data.local

import com.alsario.tvv3.domain.model.UserProfile
import com.alsario.tvv3.domain.model.WatchProgress
import app.home.ContinueWatchingUseCase

/**
 * `mode`に応じて[UserProfile]の`id`、または[WatchProgress]から求めたプロファイルidを
 * `targetId`と比較する述語。
 */
class IdMatchPredicate(private val targetId: Int, private val mode: Int) :
    Function1<Any, Boolean> {
    override fun invoke(value: Any): Boolean = when (mode) {
        0 -> (value as UserProfile).id == targetId
        else -> ContinueWatchingUseCase.profileIdOf(value as WatchProgress) == targetId
    }
}
