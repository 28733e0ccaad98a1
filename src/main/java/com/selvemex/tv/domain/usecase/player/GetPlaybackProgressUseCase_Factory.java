/*
 * Supplies GetPlaybackProgressUseCase objects: get() reads the stored PlaybackProgressRepository
 * provider and hands the result to newInstance, which calls the use case constructor, while create
 * wraps a provider in a new factory.
 */
package com.selvemex.tv.domain.usecase.player;

import com.selvemex.tv.domain.repository.PlaybackProgressRepository;

import com.selvemex.tv.domain.usecase.player.GetPlaybackProgressUseCase;

import javax.inject.Provider;

import t3.c_2;

public final class GetPlaybackProgressUseCase_Factory implements c_2 {
  private final Provider<PlaybackProgressRepository> repositoryProvider;

  public GetPlaybackProgressUseCase_Factory(
      Provider<PlaybackProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPlaybackProgressUseCase get() {
    // The repository is fetched on every call, so each get() yields a new use case built around
    // what the provider returns at that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetPlaybackProgressUseCase_Factory create(
      Provider<PlaybackProgressRepository> repositoryProvider) {
    return new GetPlaybackProgressUseCase_Factory(repositoryProvider);
  }

  public static GetPlaybackProgressUseCase newInstance(PlaybackProgressRepository repository) {
    return new GetPlaybackProgressUseCase(repository);
  }
}
