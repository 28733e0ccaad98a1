/*
 * Builds AdvancedPlayerViewModel instances for Dagger from five providers: three use cases for
 * content and watch progress, the ExoPlayerManager and the error message mapper. The providers are
 * held unresolved. Each get call asks every provider for a value and hands the five values to
 * newInstance, which calls the constructor directly.
 */
package com.selvemex.tv.presentation.player;

import com.selvemex.tv.domain.usecase.content.GetContentDetailsUseCase;
import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase;
import com.selvemex.tv.domain.usecase.user.UpdateWatchProgressUseCase;
import dagger.internal.Factory;
import app.errors.ErrorMessageMapper;
import javax.inject.Provider;

public final class AdvancedPlayerViewModel_Factory implements Factory<AdvancedPlayerViewModel> {
  /**
   * Providers are stored as given and nothing is resolved until get runs, so a dependency that
   * cannot be built fails only at that point.
   */
  private final Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider;

  private final Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider;

  private final Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider;

  private final Provider<ExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<ErrorMessageMapper> errorHandlerProvider;

  public AdvancedPlayerViewModel_Factory(
      Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    this.getContentDetailsUseCaseProvider = getContentDetailsUseCaseProvider;
    this.getContentStreamUseCaseProvider = getContentStreamUseCaseProvider;
    this.updateWatchProgressUseCaseProvider = updateWatchProgressUseCaseProvider;
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AdvancedPlayerViewModel get() {
    // Each call resolves all five providers in constructor order and creates a fresh view model;
    // this class keeps no cached instance.
    return newInstance(getContentDetailsUseCaseProvider.get(), getContentStreamUseCaseProvider.get(), updateWatchProgressUseCaseProvider.get(), exoPlayerManagerProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the same providers without checking them.
   */
  public static AdvancedPlayerViewModel_Factory create(
      Provider<GetContentDetailsUseCase> getContentDetailsUseCaseProvider,
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider,
      Provider<UpdateWatchProgressUseCase> updateWatchProgressUseCaseProvider,
      Provider<ExoPlayerManager> exoPlayerManagerProvider,
      Provider<ErrorMessageMapper> errorHandlerProvider) {
    return new AdvancedPlayerViewModel_Factory(getContentDetailsUseCaseProvider, getContentStreamUseCaseProvider, updateWatchProgressUseCaseProvider, exoPlayerManagerProvider, errorHandlerProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand, which is what get does
   * after resolving them.
   */
  public static AdvancedPlayerViewModel newInstance(GetContentDetailsUseCase getContentDetailsUseCase,
      GetContentStreamUseCase getContentStreamUseCase,
      UpdateWatchProgressUseCase updateWatchProgressUseCase, ExoPlayerManager exoPlayerManager,
      ErrorMessageMapper errorHandler) {
    return new AdvancedPlayerViewModel(getContentDetailsUseCase, getContentStreamUseCase, updateWatchProgressUseCase, exoPlayerManager, errorHandler);
  }
}
