/*
 * Creates PlaybackRepositoryImpl around a PlaybackProgressDao obtained from one stored provider.
 * The provider is read only when get() runs, never in the constructor or in create(). Each call
 * therefore constructs a new repository with whatever DAO the provider returns then. newInstance()
 * accepts a DAO directly and bypasses the provider.
 */
package com.selvemex.tv.data.repository;

import com.selvemex.tv.data.local.dao.PlaybackProgressDao;

import javax.inject.Provider;

import com.selvemex.tv.data.repository.PlaybackRepositoryImpl;

public final class PlaybackRepositoryImpl_Factory implements t3.c_2 {
  private final Provider<PlaybackProgressDao> playbackProgressDaoProvider;

  public PlaybackRepositoryImpl_Factory(
      Provider<PlaybackProgressDao> playbackProgressDaoProvider) {
    this.playbackProgressDaoProvider = playbackProgressDaoProvider;
  }

  @Override
  public PlaybackRepositoryImpl get() {
    return newInstance(playbackProgressDaoProvider.get());
  }

  public static PlaybackRepositoryImpl_Factory create(
      Provider<PlaybackProgressDao> playbackProgressDaoProvider) {
    return new PlaybackRepositoryImpl_Factory(playbackProgressDaoProvider);
  }

  public static PlaybackRepositoryImpl newInstance(PlaybackProgressDao playbackProgressDao) {
    return new PlaybackRepositoryImpl(playbackProgressDao);
  }
}
