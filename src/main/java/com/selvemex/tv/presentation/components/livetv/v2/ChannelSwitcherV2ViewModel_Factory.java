/*
 * Creates ChannelSwitcherV2ViewModel for dependency injection from five providers: the live TV
 * channel and channel category use cases, the channel and user repositories, and the user
 * preferences manager. The constructor and create only store providers, and nothing is resolved
 * until get runs. get asks each provider once, in field order, and passes the results to
 * newInstance. newInstance then calls the view model constructor in that same order.
 */
package com.selvemex.tv.presentation.components.livetv.v2;

import com.selvemex.tv.domain.repository.ChannelRepository;
import com.selvemex.tv.domain.repository.UserRepository;

import com.selvemex.tv.data.local.datastore.UserPreferencesManager;
import com.selvemex.tv.domain.usecase.content.GetLiveTVChannelsUseCase;
import com.selvemex.tv.domain.usecase.content.GetTvChannelCategoriesUseCase;

import di.Factory;

import javax.inject.Provider;

public final class ChannelSwitcherV2ViewModel_Factory implements Factory {
  /**
   * Each field keeps the provider rather than its value, so every get call resolves the
   * dependencies again, with whatever scope each provider applies.
   */
  private final Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider;

  private final Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider;

  private final Provider<ChannelRepository> channelsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferencesManager> userPreferencesManagerProvider;

  public ChannelSwitcherV2ViewModel_Factory(
      Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider,
      Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    this.getLiveTVChannelsUseCaseProvider = getLiveTVChannelsUseCaseProvider;
    this.getTvChannelCategoriesUseCaseProvider = getTvChannelCategoriesUseCaseProvider;
    this.channelsRepositoryProvider = channelsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
  }

  @Override
  public ChannelSwitcherV2ViewModel get() {
    // The argument order here and in newInstance must match the view model constructor; the
    // parameters have distinct types, so a mismatch fails to compile rather than swapping values.
    return newInstance(getLiveTVChannelsUseCaseProvider.get(), getTvChannelCategoriesUseCaseProvider.get(), channelsRepositoryProvider.get(), userRepositoryProvider.get(), userPreferencesManagerProvider.get());
  }

  /**
   * A static entry point that is equivalent to calling the constructor with the same five
   * providers.
   */
  public static ChannelSwitcherV2ViewModel_Factory create(
      Provider<GetLiveTVChannelsUseCase> getLiveTVChannelsUseCaseProvider,
      Provider<GetTvChannelCategoriesUseCase> getTvChannelCategoriesUseCaseProvider,
      Provider<ChannelRepository> channelsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserPreferencesManager> userPreferencesManagerProvider) {
    return new ChannelSwitcherV2ViewModel_Factory(getLiveTVChannelsUseCaseProvider, getTvChannelCategoriesUseCaseProvider, channelsRepositoryProvider, userRepositoryProvider, userPreferencesManagerProvider);
  }

  /**
   * Builds a view model directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static ChannelSwitcherV2ViewModel newInstance(
      GetLiveTVChannelsUseCase getLiveTVChannelsUseCase,
      GetTvChannelCategoriesUseCase getTvChannelCategoriesUseCase,
      ChannelRepository channelsRepository, UserRepository userRepository,
      UserPreferencesManager userPreferencesManager) {
    return new ChannelSwitcherV2ViewModel(getLiveTVChannelsUseCase, getTvChannelCategoriesUseCase, channelsRepository, userRepository, userPreferencesManager);
  }
}
