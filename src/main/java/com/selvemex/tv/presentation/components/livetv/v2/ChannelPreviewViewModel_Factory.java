/*
 * Builds ChannelPreviewViewModel instances for dependency injection, taking its one dependency,
 * GetContentStreamUseCase, from a provider each time get runs. create wraps a provider in a new
 * factory, and newInstance builds the view model directly from a ready use case.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import com.selvemex.tv.domain.usecase.content.GetContentStreamUseCase;

import di.Factory;

import javax.inject.Provider;

public final class ChannelPreviewViewModel_Factory implements Factory {
  private final Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider;

  public ChannelPreviewViewModel_Factory(
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider) {
    this.getContentStreamUseCaseProvider = getContentStreamUseCaseProvider;
  }

  @Override
  public ChannelPreviewViewModel get() {
    // The provider is asked on every call, so whether the use case is shared depends on the
    // provider.
    return newInstance(getContentStreamUseCaseProvider.get());
  }

  public static ChannelPreviewViewModel_Factory create(
      Provider<GetContentStreamUseCase> getContentStreamUseCaseProvider) {
    return new ChannelPreviewViewModel_Factory(getContentStreamUseCaseProvider);
  }

  public static ChannelPreviewViewModel newInstance(
      GetContentStreamUseCase getContentStreamUseCase) {
    return new ChannelPreviewViewModel(getContentStreamUseCase);
  }
}
