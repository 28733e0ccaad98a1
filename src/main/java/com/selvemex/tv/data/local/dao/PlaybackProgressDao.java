/*
 * Tracks playback position per content id: saveProgress writes one PlaybackProgressEntity, reads
 * come either as a one-shot suspend getProgress or as a getProgressFlow stream, and deletes work
 * by content id or by age.
 */
package com.selvemex.tv.data.local.dao;

import kotlinx.coroutines.flow.Flow;

import com.selvemex.tv.data.local.entity.PlaybackProgressEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface PlaybackProgressDao {
    Object deleteOldProgress(long timestamp, Continuation<? super Unit> continuation);

    Object deleteProgress(String contentId, Continuation<? super Unit> continuation);

    Flow getAllProgress();

    Object getProgress(String contentId, Continuation<? super PlaybackProgressEntity> continuation)
            throws Exception;

    Flow getProgressFlow(String contentId);

    Object saveProgress(PlaybackProgressEntity playbackProgressEntity, Continuation<? super Unit> continuation);
}
