/*
 * Supplies SavePlaybackProgressUseCase objects from a stored PlaybackProgressRepository provider.
 * get() resolves the provider and delegates to newInstance, and create is the static way to build
 * the factory.
 */
package com.selvemex.tv.domain.usecase.player;

import com.selvemex.tv.domain.repository.PlaybackProgressRepository;

import com.selvemex.tv.domain.usecase.player.SavePlaybackProgressUseCase;

import javax.inject.Provider;

import t3.c_2;

public final class SavePlaybackProgressUseCase_Factory implements c_2 {
  private final Provider<PlaybackProgressRepository> repositoryProvider;

  public SavePlaybackProgressUseCase_Factory(
      Provider<PlaybackProgressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavePlaybackProgressUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SavePlaybackProgressUseCase_Factory create(
      Provider<PlaybackProgressRepository> repositoryProvider) {
    return new SavePlaybackProgressUseCase_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold the repository can use this without a provider. get() also routes
   * through here, so both paths call the same constructor.
   */
  public static SavePlaybackProgressUseCase newInstance(PlaybackProgressRepository repository) {
    return new SavePlaybackProgressUseCase(repository);
  }
}
