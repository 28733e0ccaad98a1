/*
 * Implements H_2 by passing each overridden call on to the matching optional lambda on the owning
 * ExoPlayerManager. Nothing is stored here, and an event whose lambda is unset is only logged or
 * dropped.
 */
package com.selvemex.tv.presentation.player

import androidx.media3.common.PlaybackException

import p0.H_2

import p0.I_2

import timber.log.Timber

/**
 * ExoPlayer listener that forwards playback events to [ExoPlayerManager] callbacks.
 */
class ExoPlayerListener(
    private val owner: ExoPlayerManager,
) : H_2 {

    /**
     * Logs the message, then hands the same PlaybackException to owner.onError. The error-code
     * grouping below leaves what is forwarded unchanged.
     */
    override fun G(error: PlaybackException) {
        Timber.e("ExoPlayerManager: Player error: ${error.message}")
        val errorCode = error.errorCode

        // Error code groups; no group is handled separately
        when (errorCode) {
            -100, -6, -4, -3, -2, 7000, 7001 -> {
            }
            in -110..-102 -> {
            }
            in 1000..1004 -> {
            }
            in 2000..2008 -> {
            }
            in 3001..3004 -> {
            }
            in 4001..4006 -> {
            }
        }
        val errorMessage = error.message ?: "unknown"
        mapOf("message" to errorMessage)
        owner.onError?.invoke(error)
    }

    /**
     * States 1 and 2 are only logged. State 3 reports the player's current position, or 0 when
     * owner.player is null. State 4 logs and then calls onEnded.
     */
    override fun l(playbackState: Int) {
        when (playbackState) {
            1 -> Timber.d("ExoPlayerManager: Playback idle")
            2 -> Timber.d("ExoPlayerManager: Playback buffering")
            3 -> {
                owner.onPositionChanged?.invoke(owner.player?.currentPosition ?: 0L)
            }
            4 -> { Timber.d("ExoPlayerManager: Playback ended"); owner.onEnded?.invoke() }
        }
    }

    override fun M(isPlaying: Boolean) {
        owner.onPlayingChanged?.invoke(isPlaying)
    }

    override fun x() {
        owner.onFirstFrame?.invoke()
    }

    override fun s(
        reason: Int,
        oldPosition: I_2,
        newPosition: I_2,
    ) {
        // Only the f value of the new position is forwarded; reason and oldPosition are not read.
        owner.onDiscontinuity?.invoke(newPosition.f)
    }
}
