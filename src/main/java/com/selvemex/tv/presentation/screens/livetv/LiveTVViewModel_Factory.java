/*
 * Builds LiveTVViewModel from a Provider of GetLiveTVChannelsUseCase. create wraps the provider,
 * and get asks it for a use case on each call and passes that to newInstance. As a result, every
 * get returns a new view model.
 */
package com.selvemex.tv.presentation.screens.livetv;

import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase;

import inject.InstanceFactory;

import javax.inject.Provider;

public final class LiveTVViewModel_Factory implements InstanceFactory {
   private final Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider;

   public LiveTVViewModel_Factory(Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider) {
      this.getLiveTVChannelsUseCaseProvider = getLiveTVChannelsUseCaseProvider;
   }

   public static LiveTVViewModel_Factory create(Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider) {
      return new LiveTVViewModel_Factory(getLiveTVChannelsUseCaseProvider);
   }

   public static LiveTVViewModel newInstance(GetLiveTVChannelsUseCase getLiveTVChannelsUseCase) {
      return new LiveTVViewModel(getLiveTVChannelsUseCase);
   }

   @Override
   public LiveTVViewModel get() {
      return newInstance(this.getLiveTVChannelsUseCaseProvider.get());
   }
}
