/*
 * Builds ProfileViewModel for dependency injection from nine providers. The constructor and
 * create() only store the providers, get() asks each provider for its value and passes the results
 * in order to newInstance(), and newInstance() calls the view model's constructor. No dependency
 * is looked up until get() runs, and every get() call yields a new view model.
 */
package com.selvemex.tv.presentation.screens.profile;

import com.selvemex.tv.domain.usecase.auth.LogoutUseCase;
import com.selvemex.tv.domain.usecase.user.ClearWatchHistoryUseCase;
import com.selvemex.tv.domain.usecase.user.GetFavoritesUseCase;
import com.selvemex.tv.domain.usecase.user.GetUserProfileUseCase;
import com.selvemex.tv.domain.usecase.user.GetWatchHistoryUseCase;
import com.selvemex.tv.domain.usecase.user.RemoveDeviceUseCase;
import com.selvemex.tv.domain.usecase.user.UpdateDeviceNameUseCase;

import app.errors.ErrorMessageMapper;
import app.i18n.StringProvider;
import inject.InstanceFactory;

public final class ProfileViewModel_Factory implements InstanceFactory {
  /**
   * Each field holds a provider rather than a value, so the use case is obtained when get() is
   * called, not when the factory is built.
   */
  private final javax.inject.Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider;

  private final javax.inject.Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider;

  private final javax.inject.Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider;

  private final javax.inject.Provider<ClearWatchHistoryUseCase> clearWatchHistoryUseCaseProvider;

  private final javax.inject.Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider;

  private final javax.inject.Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider;

  private final javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Supplies the ErrorMessageMapper that newInstance() receives as its errorHandler argument.
   */
  private final javax.inject.Provider<ErrorMessageMapper> errorHandlerProvider;

  /**
   * Supplies the StringProvider, the last constructor argument of the view model.
   */
  private final javax.inject.Provider<StringProvider> stringProvider;

  /**
   * Only assigns fields and calls no provider, so a provider that throws affects later get() calls
   * but not construction.
   */
  public ProfileViewModel_Factory(
      javax.inject.Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      javax.inject.Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider,
      javax.inject.Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      javax.inject.Provider<ClearWatchHistoryUseCase> clearWatchHistoryUseCaseProvider,
      javax.inject.Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      javax.inject.Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<ErrorMessageMapper> errorHandlerProvider,
      javax.inject.Provider<StringProvider> stringProvider) {
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.getWatchHistoryUseCaseProvider = getWatchHistoryUseCaseProvider;
    this.getFavoritesUseCaseProvider = getFavoritesUseCaseProvider;
    this.clearWatchHistoryUseCaseProvider = clearWatchHistoryUseCaseProvider;
    this.removeDeviceUseCaseProvider = removeDeviceUseCaseProvider;
    this.updateDeviceNameUseCaseProvider = updateDeviceNameUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are resolved left to right in constructor order; whether two calls share a use
    // case instance depends on each provider's own scoping, but the view model is always new.
    return newInstance(getUserProfileUseCaseProvider.get(), getWatchHistoryUseCaseProvider.get(), getFavoritesUseCaseProvider.get(), clearWatchHistoryUseCaseProvider.get(), removeDeviceUseCaseProvider.get(), updateDeviceNameUseCaseProvider.get(), logoutUseCaseProvider.get(), errorHandlerProvider.get(), stringProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider<GetUserProfileUseCase> getUserProfileUseCaseProvider,
      javax.inject.Provider<GetWatchHistoryUseCase> getWatchHistoryUseCaseProvider,
      javax.inject.Provider<GetFavoritesUseCase> getFavoritesUseCaseProvider,
      javax.inject.Provider<ClearWatchHistoryUseCase> clearWatchHistoryUseCaseProvider,
      javax.inject.Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      javax.inject.Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider,
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<ErrorMessageMapper> errorHandlerProvider,
      javax.inject.Provider<StringProvider> stringProvider) {
    // Static entry point equivalent to the constructor; it does no lookup.
    return new ProfileViewModel_Factory(getUserProfileUseCaseProvider, getWatchHistoryUseCaseProvider, getFavoritesUseCaseProvider, clearWatchHistoryUseCaseProvider, removeDeviceUseCaseProvider, updateDeviceNameUseCaseProvider, logoutUseCaseProvider, errorHandlerProvider, stringProvider);
  }

  /**
   * The parameter order mirrors ProfileViewModel's constructor, so reordering that constructor
   * means reordering this method, get(), and the provider parameters together.
   */
  public static ProfileViewModel newInstance(GetUserProfileUseCase getUserProfileUseCase,
      GetWatchHistoryUseCase getWatchHistoryUseCase, GetFavoritesUseCase getFavoritesUseCase,
      ClearWatchHistoryUseCase clearWatchHistoryUseCase, RemoveDeviceUseCase removeDeviceUseCase,
      UpdateDeviceNameUseCase updateDeviceNameUseCase, LogoutUseCase logoutUseCase,
      ErrorMessageMapper errorHandler, StringProvider stringProvider) {
    return new ProfileViewModel(getUserProfileUseCase, getWatchHistoryUseCase, getFavoritesUseCase, clearWatchHistoryUseCase, removeDeviceUseCase, updateDeviceNameUseCase, logoutUseCase, errorHandler, stringProvider);
  }
}
